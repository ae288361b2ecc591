/*
 * Shows a non-cancelable update dialog whose buttons call back into the UpdateAgent: the positive
 * button starts update(), and the optional negative one calls ignore() and closes the dialog.
 */
package com.sf.appUpdater.appupdate

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.WindowManager

internal class DefaultUpdatePrompter(private val context: Context) : UpdatePrompter {
    override fun prompt(updateAgent: UpdateAgent) {
        // updateInfo must be non-null; the !! below throws otherwise.
        val updateInfo = updateAgent.updateInfo

        val builder = AlertDialog.Builder(context)
            .setTitle("应用更新")
            .setMessage(updateInfo!!.releaseDesc)
            .setPositiveButton("立即更新", null)

        // Forced updates get no later button, leaving update as the only choice.
        if (!updateInfo.isForce) {
            builder.setNegativeButton("以后再说", null)
        }

        // 创建 AlertDialog
        val dialog = builder.create()

        // 显示监听器，设置按钮的点击事件
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

            // Listeners are replaced after show, overriding AlertDialog's default button handling,
            // so tapping update leaves the dialog open instead of auto-dismissing it.
            positiveButton.setOnClickListener {
                updateAgent.update()
            }

            negativeButton.setOnClickListener {
                updateAgent.ignore()
                dialog.dismiss()
            }
        }

        // 设置对话框外部不可取消
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // 在显示对话框前后进行异常处理，避免在 Activity 不可用时弹出对话框
        try {
            // Without a live Activity the dialog is never shown and prompt returns silently.
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                dialog.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            // 处理 BadTokenException 异常，表示 Activity 不可用
            Log.e("DialogError", "Failed to show dialog due to BadTokenException", e)
        } catch (e: Exception) {
            // 处理其他任何异常
            Log.e("DialogError", "Failed to show dialog", e)
        }
    }

}
