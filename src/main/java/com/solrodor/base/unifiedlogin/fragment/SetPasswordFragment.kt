/*
 * Shows the set-password screen. It reads a mobile number and a token from its arguments, lists
 * six rule rows, and sends the password to SetPasswordViewModel for a new check after every edit.
 * The view model publishes one Boolean per rule, which sets the row icons by position. It also
 * publishes an overall result that enables submit, together with a non-empty confirm field. The
 * submit outcome appears as a toast, as inline error text on failure, and as a call to the host
 * activity's listener.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseFragment
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginFragmentSetPasswordBinding

class SetPasswordFragment : UnifiedLoginBaseFragment<UnifiedLoginFragmentSetPasswordBinding, SetPasswordViewModel>() {

    /**
     * Assigned in onAttach only when the host activity implements the interface; otherwise it
     * stays null and submit results reach no listener.
     */
    var onPasswordSetListener: OnPasswordSetListener? = null

    /**
     * Both fields are filled from the arguments in initView; getString may yield null, which the
     * mobile rule treats as no mobile and submit turns into an empty token.
     */
    private var mobile: String? = ""
    private var token: String? = ""

    companion object {
        /**
         * initView reads these values back under the same keys, so the keys must match on both
         * sides.
         */
        fun newInstance(mobile: String, token: String): SetPasswordFragment {
            val bundle = Bundle().apply {
                putString("mobile", mobile)
                putString("token", token)
            }
            return SetPasswordFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OnPasswordSetListener) {
            onPasswordSetListener = activity as OnPasswordSetListener?
        }
    }

    override fun initView() {
        arguments?.let {
            mobile = it.getString("mobile")
            token = it.getString("token")
        }

        // Initialize rules
        binding.ruleContainer.addView(getRuleView("密码长度为8～32位"))
        // The rows must stay in this order, one for each entry of the view model's six-entry
        // result list, because the observer maps results to rows by child position and skips the
        // update if the counts differ.
        binding.ruleContainer.addView(getRuleView("至少3种字符（大小写字母、数字、符号，其中符号包括：_ ! @ # $ % ^ & * ( ) . ）"))
        binding.ruleContainer.addView(getRuleView("首尾不能使用SF（不区分大小写）"))
        binding.ruleContainer.addView(getRuleView("不含4位及以上连续或重复的数字和字母"))
        binding.ruleContainer.addView(getRuleView("不包含完整手机号"))
        binding.ruleContainer.addView(getRuleView("不包含admin、pass等禁忌词"))

        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used.
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used.
            }

            override fun afterTextChanged(s: Editable?) {
                // The confirm field is not compared here; the two fields are only checked for
                // equality in submit.
                viewModel.passwordRuleMatch(mobile, s?.toString())
            }
        })

        binding.confirmEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used.
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used.
            }

            override fun afterTextChanged(s: Editable?) {
                // This is the same condition as the allMatched observer, so the button follows
                // whichever of the two inputs changed last.
                binding.submitBtn.isEnabled = s?.isNotEmpty() == true && viewModel.allMatched.value == true
            }
        })

        binding.submitBtn.setOnClickListener {
            // Hides the previous error so a stale message does not stay visible during a retry.
            binding.errorTipsTv.visibility = View.GONE
            viewModel.submit(
                context = it.context,
                token = token ?: "",
                password = binding.passwordEdit.text?.toString() ?: "",
                confirm = binding.confirmEdit.text?.toString() ?: ""
            ) { success, msg ->
                if (success) {
                    showToast("密码已重置，请重新登录")
                } else {
                    showToast(msg)
                    binding.errorTipsTv.text = msg
                    binding.errorTipsTv.visibility = View.VISIBLE
                }
                // The listener is notified for both outcomes, after the toast and the error text.
                onPasswordSetListener?.onPasswordSet(success)
            }
        }
    }

    private fun getRuleView(rule: String): View {
        // attachToRoot is false, so the row takes the container's layout params while addView in
        // initView attaches it.
        return LayoutInflater.from(context).inflate(
            R.layout.unified_login_item_password_rule,
            binding.ruleContainer,
            false).apply {
            findViewById<TextView?>(R.id.ruleTv)?.text = rule
            // A disabled icon marks an unmet rule until the first results arrive.
            findViewById<ImageView?>(R.id.resultIv)?.isEnabled = false
        }
    }

    override fun initObserver() {
        viewModel.matchResult.observe(this) {
            it?.let { resultList ->
                if (resultList.size == binding.ruleContainer.childCount) {
                    // The enabled state of each row's icon mirrors the rule result at the same
                    // index.
                    for (i in resultList.indices) {
                        binding.ruleContainer.getChildAt(i)?.findViewById<ImageView?>(R.id.resultIv)?.isEnabled = resultList[i]
                    }
                }
            }
        }
        viewModel.allMatched.observe(this) {
            binding.submitBtn.isEnabled = it && binding.confirmEdit.text?.isNotEmpty() == true
        }
    }

    override fun generateViewBinding(): UnifiedLoginFragmentSetPasswordBinding {
        return UnifiedLoginFragmentSetPasswordBinding.inflate(layoutInflater)
    }

    override fun generateViewModel(): SetPasswordViewModel {
        return SetPasswordViewModel(this)
    }

    interface OnPasswordSetListener {
        fun onPasswordSet(success: Boolean)
    }
}
