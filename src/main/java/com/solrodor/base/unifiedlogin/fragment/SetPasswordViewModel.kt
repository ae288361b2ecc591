/*
 * Checks a candidate password against six rules and submits it for a reset. passwordRuleMatch
 * writes one Boolean per rule into matchResult and their conjunction into allMatched. submit
 * trusts allMatched, so passwordRuleMatch must first run on the same text. The sequence check uses
 * patterns generated by createIncDecRegex.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.http.UnifiedLoginOuter

class SetPasswordViewModel(behavior: IUnifiedLoginViewBehavior) : UnifiedLoginBaseViewModel(behavior) {

    /**
     * Six entries in rule order; observers index it by position.
     */
    val matchResult: MutableLiveData<ArrayList<Boolean>> by lazy { MutableLiveData<ArrayList<Boolean>>() }
    val allMatched: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Each entry is lowercased before matching, so the case of the entries here has no effect.
     */
    private val sensitiveWordArray = arrayOf(
        "admin", "pass", "root", "user", "shunfeng",
        "1qaz", "2wsx", "3edc", "4rfv", "5tgb", "6yhn", "7ujm", "8ik,", "9ol.", "0p;/",
        "!QAZ", "@WSX", "#EDC", "\$RFV", "%TGB", "^YHN", "&UJM", "*IK<", "(OL>", ")P:?")

    /**
     * 密码强度判断：
     * 密码由[A,Z],[a,z]，[0,9]，[_!@#$%^&*().]四种字符随机组合
     * 大小写字母、数字、符号至少包含三种的规则
     * ((?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[_!@#$%^&*().])^.*$)|
     * ((?=.*[a-z])(?=.*[0-9])(?=.*[_!@#$%^&*().])^.*$)|
     * ((?=.*[A-Z])(?=.*[0-9])(?=.*[_!@#$%^&*().])^.*$)|
     * ((?=.*[A-Z])(?=.*[a-z])(?=.*[_!@#$%^&*().])^.*$)|
     * ((?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])^.*$)
     */
    private val charTypeRegex = Regex(
        "((?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[_!@#$%^&*().])^.*$)|" +
        "((?=.*[a-z])(?=.*[0-9])(?=.*[_!@#$%^&*().])^.*$)|" +
        "((?=.*[A-Z])(?=.*[0-9])(?=.*[_!@#$%^&*().])^.*$)|" +
        "((?=.*[A-Z])(?=.*[a-z])(?=.*[_!@#$%^&*().])^.*$)|" +
        "((?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])^.*$)")
    /**
     * Finds any character outside letters, digits and the listed symbols, which fails the
     * character rule; for example, "Abc12345 x" fails because of the space.
     */
    private val contentRegex = Regex("[^a-zA-Z\\d_!@#$%^&*().]+")

    /**
     * Matches a letter or digit followed by three copies of itself, such as "7777"; because the
     * input is lowercased, "AaAa" also matches.
     */
    private val repetitionRegex = Regex("([\\da-zA-Z])\\1{3}")

    /**
     * Matches four-long ascending or descending runs of digits or of letters; only lowercase
     * letters appear because the input is lowercased first.
     */
    private val incDecRegex = Regex(
        "(" + createIncDecRegex("0123456789", "\\d") + ")|(" +
        createIncDecRegex("9876543210", "\\d") + ")|(" +
        createIncDecRegex("abcdefghijklmnopqrstuvwxyz", "[a-z]") + ")|(" +
        createIncDecRegex("abcdefghijklmnopqrstuvwxyz".reversed(), "[a-z]") + ")"
    )

    fun passwordRuleMatch(mobile: String?, password: String?) {
        val resultList = initMatchResult()
        // Null or empty input marks every rule as unmet without evaluating any of them.
        if (password.isNullOrEmpty()) {
            matchResult.value = resultList
            allMatched.value = false
            return
        }
        val lowercaseIgnore = password.lowercase()
        val passwordLen = password.length
        resultList[0] = (passwordLen in 8..32) // 密码长度为8～32位
        resultList[1] = checkCharType(password) // 至少3种字符（大小写字母、数字、符号，其中符号包括：_ ! @ # $ % ^ & * ( ) . ）
        resultList[2] = !(lowercaseIgnore.startsWith("sf") || lowercaseIgnore.endsWith("sf")) // 首尾不能使用SF（不区分大小写）
        resultList[3] = checkRepetition(lowercaseIgnore) // 不含4位及以上连续或重复的数字和字母
        // A null or blank mobile passes this rule.
        resultList[4] = if (mobile.isNullOrBlank()) true else !password.contains(mobile) // 不包含完整手机号
        // The value stays true unless a word occurs, and the first hit ends the loop.
        var containsSensitiveWord = true
        for (sensitiveWord in sensitiveWordArray) {
            if (lowercaseIgnore.contains(sensitiveWord.lowercase())) {
                containsSensitiveWord = false
                break
            }
        }
        resultList[5] = containsSensitiveWord // 不包含admin、pass等禁忌词

        matchResult.value = resultList
        // For example, "Abcd1234" with no mobile passes every rule except entry 3, because "abcd"
        // and "1234" are ascending runs, so allMatched is false.
        allMatched.value = !resultList.contains(false)
    }

    private fun initMatchResult(): ArrayList<Boolean> {
        val matchResultArrayList = arrayListOf<Boolean>()
        for (i in 0 until 6) {
            matchResultArrayList.add(false)
        }
        return matchResultArrayList
    }

    private fun checkCharType(password: String): Boolean {
        return try {
            charTypeRegex.containsMatchIn(password) && !contentRegex.containsMatchIn(password)
        } catch (e: Exception) {
            UnifiedLoginManager.e(e)
            true
        }
    }

    private fun checkRepetition(password: String): Boolean {
        return try {
            !repetitionRegex.containsMatchIn(password) && !incDecRegex.containsMatchIn(password)
        } catch (e: Exception) {
            UnifiedLoginManager.e(e)
            true
        }
    }

    /**
     * Every character except the last gets a lookahead for its successor; the group repeats
     * repeat-1 times and pattern takes the final character. For source "0123" and repeat 4, the
     * result is (?:0(?=1)|1(?=2)|2(?=3)){3}\d, which matches "0123".
     */
    private fun createIncDecRegex(source: String, pattern: String, repeat: Int = 4): String {
        val chars = source.toCharArray()
        val builder = StringBuilder()
        builder.append("(?:")
        for (i in chars.indices) {
            val ch = chars[i]
            builder.append(ch)
            if (i == (chars.size - 1)) {
                builder.append(")")
            } else {
                if (i > 0) {
                    builder.append(")|").append(ch)
                }
                builder.append("(?=")
            }
        }
        builder.append("){").append(repeat - 1).append("}").append(pattern)
        return builder.toString()
    }

    /**
     * 提交密码，设置密码
     */
    fun submit(context: Context, token: String, password: String, confirm: String, callback: (Boolean,String)->Unit) {
        // The check uses allMatched from the last passwordRuleMatch call, not the password
        // argument.
        if (allMatched.value != true) {
            callback.invoke(false,"密码不符合规则，请重新输入")
            return
        }
        if (password != confirm) {
            callback.invoke(false,"两次输入的密码不一致")
            return
        }
        // The network request starts only after both local checks pass.
        showLoading("提交中")
        UnifiedLoginOuter.resetPassword(context, token, password) { result, msg ->
            dismissLoading()
            callback.invoke(result, msg)
        }
    }
}
