/*
 * Names the errno values a response can carry. value holds the raw number to compare against
 * errno, with 0 meaning success.
 */
package com.solrodor.base.unifiedlogin.model

/**
 * PASS 接口错误码
 */
enum class PassErrorNo(val value: Int) {
    Success(0),
    AccountNotFound(1001),
    PasswordInvalid(1002),
    PasswordInvalidTooMuch(1003),
    PasswordWeak(1004),
    PasswordExpired(1005),
    DeviceError(1006),
    CodeError(1007)
}
