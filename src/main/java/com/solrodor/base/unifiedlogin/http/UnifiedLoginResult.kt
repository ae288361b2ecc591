/*
 * Enumerates login outcomes, each carrying a fixed user-facing Chinese message in message. The
 * enum holds no other state or behavior.
 */
package com.solrodor.base.unifiedlogin.http

enum class UnifiedLoginResult(val message: String) {
    /**
     * Success has an empty message, so code that shows message text displays nothing for it.
     */
    Success(""),
    EmpIdNotFound("没有匹配的工号，请重新输入"),
    MobileNotFound("没有绑定该手机号的账户"),
    InvalidPassword("用户名或密码错误，请重新填写"),
    NeedPasswordErrorTips("密码错误次数过多，会导致账号被锁，请谨慎输入"),
    PasswordExpired("密码已过期，请修改密码"),
    NeedSlide("密码错误次数过多，需要滑块验证"),
    NeedSms("密码错误次数过多，需要丰声验证码验证"),
    CasConfigError("登录失败，缺少 serviceId"),
    CasDeviceError("新设备，请先验证"),
    CasMobileEmpty("未获取到您的常用手机号，请前往丰声修改手机号"),

    LoginFrequently("登录过于频繁，请稍后重试"),
    CasAccountLocked("账号已锁定，请先解锁"),
    CasInvalidSmsVerifyCode("验证码错误，请重新输入"),
    CasVerifyCodeErrorMax("验证码错误次数已达上限，请重新获取验证码"),
    PasswordWeak("密码不符合规则，请重置密码"),
    PassAccountLocked("您的密码错误次数过多，账号已被锁定，请稍后重试或找回密码"),
    /**
     * PassDeviceError and CasDeviceError carry identical text, so the message alone cannot tell
     * the CAS and pass cases apart.
     */
    PassDeviceError("新设备，请先验证"),
    Fail("登录失败，请稍后重试"),
    Error("登录失败，请检查网络连接"),
    NoNetwork("当前没有网络"),
    CodeError("验证码错误"),

    PassConfigError("登录失败，缺少 platform 或 appId"),
    GetSIMCardError("获取本机号码失败"),
    NotFoundSIMError("无法识别sim卡或没有sim卡"),
    FSNotifyFailed("丰声唤醒失败"),
    FSLoginError("丰声登录失败"),
    FSNotInstalled("未安装丰声"),
    FSAuthIdError("丰声授权失败"),
    FSStartError("丰声启动失败"),
    FSFS_NOT_SUPPORT("丰声版本过低，请升级到9.2以上版本再使用丰声登录"),
    /**
     * Constants from here on use upper-case names with short generic messages.
     */
    ACCOUNT_NOT_FOUND("账号未找到"),
    FAILED_LOGIN("登录失败"),
    ACCOUNT_LOCKED("账号被锁"),
    LOGIN_TOO_FREQUENTLY("登录太频繁"),
    DEVICE_ERROR("设备错误"),
    TOKEN_ERROR("令牌错误"),
    SERVICE_NOT_REGISTER("服务未注册"),
    PARAM_ERROR("输入参数错误")
}
