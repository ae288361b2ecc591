/*
 * Shows a non-cancelable bottom dialog listing the types in permissionTypeList as
 * SpecialPermissionView rows, where each switch opens the matching system setting. The caller sets
 * permissionTypeList and deniedSpecialPermissionCallback before showing it. Every onResume rebinds
 * the rows, so states changed in settings appear when the user comes back. Pressing commit
 * re-checks each type against the system, hands the ones still off to the callback and removes the
 * dialog.
 */
package com.evrario.lib.supportx.permission2.internal.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evrario.lib.application.SFApplication
import com.evrario.lib.supportx.permission2.R
import com.evrario.lib.supportx.permission2.SFPermissionType
import com.evrario.lib.supportx.permission2.internal.SimpleViewHolder
import com.evrario.lib.supportx.permission2.internal.SpecialPermissionView

class MultiSpecialPermissionDialog : DialogFragment() {

    /**
     * Rows read this list at bind time. An empty list shows no rows and makes commit report an
     * empty list.
     */
    var permissionTypeList: List<SFPermissionType> = mutableListOf()

    /**
     * Lazy, so initRecyclerView and onResume share the same adapter instance.
     */
    private val adapter by lazy {
        object : RecyclerView.Adapter<SimpleViewHolder<SpecialPermissionView>>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<SpecialPermissionView> {
                val result = SpecialPermissionView(requireContext()).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50f))
                }
                return SimpleViewHolder(result)
            }

            override fun getItemCount(): Int {
                return permissionTypeList.size
            }

            override fun onBindViewHolder(holder: SimpleViewHolder<SpecialPermissionView>, position: Int) {
                holder.view.update(permissionTypeList[position])
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lib_permission2_multi_special_permission_dialog, container, false)
    }

    /**
     * Called once per commit press with the types still off, in permissionTypeList order. When it
     * is null, the result is dropped.
     */
    var deniedSpecialPermissionCallback: ((deniedList: List<SFPermissionType>) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The result comes from fresh system queries, not from the switch states shown, so it
        // matches the moment of the press.
        requireView().findViewById<TextView>(R.id.commitBtn).setOnClickListener {
            val deniedList = arrayListOf<SFPermissionType>()
            permissionTypeList.forEach {
                when (it) {
                    SFPermissionType.Notification -> {
                        if (!NotificationManagerCompat.from(requireContext())
                                .areNotificationsEnabled()
                        ) {
                            deniedList.add(SFPermissionType.Notification)
                        }
                    }
                    SFPermissionType.GPS -> {
                        val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            deniedList.add(SFPermissionType.GPS)
                        }
                    }
                    SFPermissionType.Bluetooth -> {
                        // A null adapter, as on a device without Bluetooth, counts as denied.
                        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
                            deniedList.add(SFPermissionType.Bluetooth)
                        }
                    }
                    SFPermissionType.FloatWindow -> {
                        if (!Settings.canDrawOverlays(context)) {
                            deniedList.add(SFPermissionType.FloatWindow)
                        }
                    }
                }
            }
            deniedSpecialPermissionCallback?.invoke(deniedList)
            // The callback runs before removal. commitAllowingStateLoss avoids an exception when
            // the press lands after state has been saved.
            finish()
        }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.permissionRv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.permissionRv).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Window attributes are applied on every resume. The dialog ignores back presses and
        // outside touches, leaving commit as the way out this class offers.
        resizeDialog()
        // Rebinding calls update on every row, which re-reads the live system state.
        adapter.notifyDataSetChanged()
    }

    private fun resizeDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Full width, 550dp tall and docked to the bottom. The transparent window background lets
        // the layout's own drawing show at the edges.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = dp2px(550f)
            }
            val background = ColorDrawable(Color.TRANSPARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(background)
        }
    }

    private fun finish() {
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 +
     * 0.5 = 138. Density comes from the application's resources, not the dialog's context.
     */
    fun dp2px(dp: Float): Int {
        val resources = SFApplication.getInstance().resources
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
