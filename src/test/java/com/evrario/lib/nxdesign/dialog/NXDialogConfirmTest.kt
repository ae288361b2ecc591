/*
 * Shows NXDialog fragments in a FragmentActivity and checks them through the fragment manager and
 * the dialog's views. The message builder takes a title, a message and buttons in order; build()
 * yields a fragment that show() attaches, and a button press hands that fragment to the wrapper's
 * lambda. The loading and message tests look fragments up with their class name as tag, to check a
 * double show, a dismiss straight after show, and activity recreation, the last with the SF
 * loading fragment as well.
 */
package com.evrario.lib.nxdesign.dialog

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrario.lib.nxdesign.dialog.dialogfragment.SFLoadingDialogFragment
import com.evrario.lib.nxdesign.dialog.dialogfragment.SFMessageConfirmDialogFragment
import com.evrario.lib_ui_view_menulayout.MenuLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NXDialogConfirmTest {

    @Test
    fun confirmDialogShowsTitleMessageButtonsAndButtonReachesListener() {
        // Takes the Application, a colour resource and 0; the recreation test below calls no init.
        NXDialog.init(RuntimeEnvironment.getApplication(), R.color.lib_nxd_dialog_red, 0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var pressed: DialogFragment? = null

        val fragment = NXDialog.createMessageBuilder(activity)
            .title("Unbind device")
            .message("The device will go back to binding.")
            .addButton(ButtonMessageWrapper("Cancel", ButtonStatus.ButtonStatusGrey))
            .addButton(ButtonMessageWrapper("OK", ButtonStatus.ButtonStatusTheme) { pressed = it })
            .build()
        fragment.show()
        // Runs the queued fragment transaction so the fragment's dialog exists before
        // fragment.dialog is read.
        ShadowLooper.idleMainLooper()

        val dialog = fragment.dialog!!
        assertEquals("Unbind device", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("The device will go back to binding.", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        val buttons = dialog.findViewById<MenuLayout>(R.id.menulayout)
        assertEquals(2, buttons.childCount)
        // Buttons appear in the order they were added, so index 1 is OK and index 0 is Cancel.
        val ok = buttons.getChildAt(1) as TextView
        assertEquals("OK", ok.text.toString())

        ok.performClick()
        // The lambda receives the fragment itself, not a copy or the activity.
        assertSame(fragment, pressed)
    }

    @Test
    fun loadingShownTwiceIsAddedOnceAndMessageDismissedRightAfterShowCloses() {
        NXDialog.init(RuntimeEnvironment.getApplication(), R.color.lib_nxd_dialog_red, 0)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragments = activity.supportFragmentManager

        val loading = NXDialog.createLoadingDialog()
        loading.show(activity)
        // Showing the same fragment twice must still leave that one instance under its tag.
        loading.show(activity)
        ShadowLooper.idleMainLooper()
        assertSame(loading, fragments.findFragmentByTag(SFLoadingDialogFragment::class.java.name))

        val message = NXDialog.createMessageBuilder(activity).title("Notice").message("Saved.")
            .addButton(ButtonMessageWrapper("OK", ButtonStatus.ButtonStatusTheme))
            .build()
        message.show()
        // dismiss() runs before the main looper has idled after show(); once it idles, no fragment
        // may remain under the tag.
        message.dismiss()
        ShadowLooper.idleMainLooper()
        assertNull(fragments.findFragmentByTag(SFMessageConfirmDialogFragment::class.java.name))
    }

    @Test
    fun loadingDialogsShownWhenTheActivityIsRecreatedAreRemoved() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NXDialog.createLoadingDialog().show(controller.get())
        // A second loading fragment class, from the sfdesign package, shown in the same activity.
        com.evrario.lib.sfdesign.dialog.SFDialog.createLoadingDialog().show(controller.get())
        ShadowLooper.idleMainLooper()

        // recreate() destroys the activity and builds a new one, whose fragment manager is read
        // afterwards.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val fragments = controller.get().supportFragmentManager
        assertNull(fragments.findFragmentByTag(SFLoadingDialogFragment::class.java.name))
        // The two classes share a simple name, so each tag uses its own fully qualified class.
        assertNull(fragments.findFragmentByTag(com.evrario.lib.sfdesign.dialog.dialogfragment.SFLoadingDialogFragment::class.java.name))
    }
}
