/*
 * Gives the SIM login screen a thin view model: phone number lookups go straight to
 * UnifiedLoginInner, and the behavior passed in goes to the base view model.
 */
package com.solrodor.base.unifiedlogin.fragment

import androidx.lifecycle.MutableLiveData
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult
import com.solrodor.sdk_login.bean.rs.SIMCardRsBean

class SIMLoginViewModel(behavior: IUnifiedLoginViewBehavior) : UnifiedLoginBaseViewModel(behavior) {

    /**
     * Created only on first access, and it holds the phone number as a String.
     */
    val phone: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getSIMCardPhoneNumber(callback: ((UnifiedLoginResult, SIMCardRsBean?)->Unit)) {
        // The caller's callback is handed over unchanged, so it receives the result and the bean,
        // which may be null, exactly as UnifiedLoginInner delivers them.
        UnifiedLoginInner.getSIMCardPhoneNumber(callback)
    }


}
