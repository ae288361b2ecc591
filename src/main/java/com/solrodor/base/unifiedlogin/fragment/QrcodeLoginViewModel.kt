/*
 * Drives a QR-code login screen: it fetches a code id and image, publishes them with a page state
 * through LiveData, then polls the server for a scan result. After a successful fetch it waits 1.5
 * s and restarts the countdown timer. Each tick calls casQrcodeVerify, and the end of the
 * countdown sets Timeout. The shared loginQrcodeId links fetching and polling, and polling stops
 * when a login succeeds or the owner is destroyed.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrcodeLoginViewModel(behavior: IUnifiedLoginViewBehavior) : UnifiedLoginBaseViewModel(behavior) {

    enum class PageState {
        Default,
        Success,
        Timeout,
        Failed,
    }

    data class LoginResult(
        val success:Boolean,
        val data:UnifiedLoginData?,
        val message:String?
    )
    /**
     * Set only by casGetLoginQrcode; while it is null, verify requests send an empty id.
     */
    var loginQrcodeId: String? = null

    val loginQrcodeImage: MutableLiveData<String?> = MutableLiveData("")

    val imageState: MutableLiveData<PageState> = MutableLiveData(PageState.Default)

    val timeQrCodeVerityCountDown = TimeQrCodeVerityCountDown()

    val loginResult = MutableLiveData<LoginResult>()

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timeQrCodeVerityCountDown.cancel()
    }

    /**
     * dismissLoading runs in the try or catch branch and again in finally, so it must tolerate
     * being called twice.
     */
    fun casGetLoginQrcode() {
        showLoading()
        viewModelScope.launch {
            try {
                val model = viewModelScope.async {
                    UnifiedLoginInner.casGetLoginQrcode()
                }.await()
                if (model.success) {
                    loginQrcodeId = model.data?.id
                    loginQrcodeImage.postValue(model.data?.img)
                    imageState.postValue(PageState.Success)
                    // The delay runs in its own coroutine so loading is dismissed without waiting;
                    // restart drops any running countdown, giving a refreshed code the full
                    // polling window.
                    viewModelScope.launch {
                        delay(1500)
                        timeQrCodeVerityCountDown.restart()
                    }
                } else {
                    // On a non-success reply only the image is cleared; imageState and
                    // loginQrcodeId keep their earlier values.
                    loginQrcodeImage.postValue("")
                }
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
            } catch (e: Exception) {
                // Failed is set only when the request throws, not when the server reports failure.
                imageState.postValue(PageState.Failed)
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
                println("Caught an exception: ${e.message}")
            } finally {
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
            }
        }
    }


    @SuppressLint("NullSafeMutableLiveData")
    fun casQrcodeVerify() {
        viewModelScope.launch {
            try {
                val model = viewModelScope.async {
                    UnifiedLoginInner.casQrcodeVerify(loginQrcodeId ?: "")
                }.await()
                if (model.success && model.data != null) {
                    // Ignores answers for a different code, such as one replaced by a refresh
                    // while its request was in flight.
                    if (model.data!!.id == loginQrcodeId) {
                        // Cancelling before posting stops further ticks from polling after the
                        // login result is set.
                        timeQrCodeVerityCountDown.cancel()
                        loginResult.postValue(
                            LoginResult(
                                true,
                                UnifiedLoginData(
                                    ticket=model.data!!.ticket,
                                    account=model.data!!.userCode,
                                    otherInfo = model.data,
                                ),null)
                        )

                    }
                }
            } catch (e: Exception) {
                // A failed poll is only printed; the timer keeps running, so the next tick tries
                // again.
                println("Caught an exception: ${e.message}")
            }
        }
    }


    /**
     * 每1.5s轮询一次扫码登录结果，共118.5s
     * 倒计时结束后将二维码标记为超时
     */
    inner class TimeQrCodeVerityCountDown : CountDownTimer(120 * 1000 - 1500, 1500) {

        fun restart() {
            cancel()
            start()
        }

        override fun onFinish() {
            imageState.postValue(PageState.Timeout)
        }

        /**
         * A new verify starts on each tick without waiting for the previous one, so slow replies
         * can overlap.
         */
        override fun onTick(millisUntilFinished: Long) {
            casQrcodeVerify()
        }
    }
}
