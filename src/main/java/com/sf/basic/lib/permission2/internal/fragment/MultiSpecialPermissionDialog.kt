/*
 * Shows a bottom-anchored dialog listing special permission types, one row per entry of
 * permissionTypeList. On the commit button it checks the live system state of each type and passes
 * the ones still off to deniedSpecialPermissionCallback, then removes itself. Both fields must be
 * set before the dialog is shown. onResume resizes the window and rebinds every row each time the
 * dialog resumes, for example after the user comes back from a settings screen.
 */
package com.sf.basic.lib.permission2.internal.fragment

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
import com.sf.basic.lib.permission2.R
import com.sf.basic.lib.permission2.SFPermissionType
import com.sf.basic.lib.permission2.internal.SimpleViewHolder
import com.sf.basic.lib.permission2.internal.SpecialPermissionView
import com.evrario.lib.application.SFApplication

/**
 * 特殊权限开启的弹框
 */
class MultiSpecialPermissionDialog : DialogFragment() {


    //特权限类型
    var permissionTypeList: List<SFPermissionType> = mutableListOf()

    //未授权特权限
    var deniedSpecialPermissionCallback: ((List<SFPermissionType>)->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lib_permission2_multi_special_permission_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        // Only this button closes the dialog, because resizeDialog disables cancelling by back
        // press and by outside touch.
        requireView().findViewById<TextView>(R.id.commitBtn).setOnClickListener {
            //存放不 granted 的权限
            val deniedTypes = mutableListOf<SFPermissionType>()
            //检测权限状态
            permissionTypeList.forEach { type ->
                when(type){
                    SFPermissionType.Notification->{//通知权限
                        // 通知是否开启
                        val notification = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                        if (!notification) {
                            deniedTypes.add(type)
                        }
                    }
                    SFPermissionType.GPS->{//GPS权限
                        // gps是否开启
                        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        if(!gps){
                            deniedTypes.add(type)
                        }
                    }
                    SFPermissionType.Bluetooth->{//蓝牙
                        //  蓝牙是否开启
                        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                        // A null adapter, as on a device without Bluetooth, counts as off, so the
                        // type is reported denied.
                        val bluetooth = bluetoothAdapter?.isEnabled == true
                        if (!bluetooth) {
                            deniedTypes.add(type)
                        }
                    }
                    SFPermissionType.FloatWindow->{//浮窗
                        //浮窗权限是否开启
                        val floatWindow = Settings.canDrawOverlays(context)
                        if (!floatWindow) {
                            deniedTypes.add(type)
                        }
                    }
                    else->{}
                }
            }
            // The callback receives an empty list when all checked types are on. It runs before
            // the dialog removes itself.
            deniedSpecialPermissionCallback?.invoke(deniedTypes)
            finish()
        }
    }

    private fun initRecyclerView(){
        requireView().findViewById<RecyclerView>(R.id.permissionRv).layoutManager = LinearLayoutManager(activity)
        // Accessing adapter here creates the lazy instance, which is the one onResume later
        // notifies.
        requireView().findViewById<RecyclerView>(R.id.permissionRv).adapter = adapter
    }

    private val adapter by lazy {
        object : RecyclerView.Adapter<SimpleViewHolder<SpecialPermissionView>>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<SpecialPermissionView> {
                return SimpleViewHolder(
                        SpecialPermissionView(requireContext()).apply {
                            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50f))
                        }
                )
            }

            override fun onBindViewHolder(holder: SimpleViewHolder<SpecialPermissionView>, position: Int) {
                // The list is read at bind time, so a reassigned permissionTypeList appears after
                // the next notifyDataSetChanged.
                holder.view.update(permissionTypeList[position])
            }

            override fun getItemCount(): Int = permissionTypeList.size
        }
    }


    override fun onResume() {
        super.onResume()
        resizeDialog()
        // Rebinding on every resume lets each row reflect state the user may have changed outside
        // the app.
        adapter.notifyDataSetChanged()
    }

    //重新定义dialog的属性
    private fun resizeDialog() {
        dialog?.run {
            // 点击返回键无效
            setCancelable(false)
            // 点击dialog外部无效
            setCanceledOnTouchOutside(false)
        }

        dialog?.window?.run {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is fixed rather than wrapping the content. For example, at density 2.0 it
            // is 550 × 2 + 0.5 = 1100 px.
            params.height = dp2px(550f)
            attributes = params
            setGravity(Gravity.BOTTOM)
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    private fun finish(){
        // Removal goes through the activity's supportFragmentManager and tolerates state loss, so
        // it does not throw after onSaveInstanceState.
        requireActivity().supportFragmentManager.beginTransaction().remove(this@MultiSpecialPermissionDialog).commitAllowingStateLoss()
    }

    /**
     * The 0.5 rounds to the nearest pixel. For example, 50 dp at density 2.75 gives 137.5 + 0.5 =
     * 138.0, which becomes 138 px.
     */
    fun dp2px(dp: Float): Int =
            (dp * SFApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()
}
