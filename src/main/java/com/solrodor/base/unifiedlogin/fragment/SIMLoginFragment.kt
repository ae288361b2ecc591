/*
 * Hosts the SIM-card login screen. While its view is being set up, it asks its view model for the
 * SIM card's phone number, and the answer comes back through a callback with a UnifiedLoginResult
 * and a SIMCardRsBean that may be null.
 */
package com.solrodor.base.unifiedlogin.fragment

import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentSimLoginBinding

class SIMLoginFragment :
    UnifiedLoginBaseFragment<UnifiedLoginFragmentSimLoginBinding, SIMLoginViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(): SIMLoginFragment {
            return SIMLoginFragment()
        }
    }

    override fun generateViewBinding(): UnifiedLoginFragmentSimLoginBinding {
        return UnifiedLoginFragmentSimLoginBinding.inflate(layoutInflater)
    }

    override fun generateViewModel(): SIMLoginViewModel {
        // The fragment passes itself as the view model's IUnifiedLoginViewBehavior.
        return SIMLoginViewModel(this)
    }

    override fun initView() {
        viewModel.getSIMCardPhoneNumber { result, data ->

        }

    }

}
