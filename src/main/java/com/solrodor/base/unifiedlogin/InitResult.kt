/*
 * Lists the outcomes of config validation; code is a numeric id, message is the text passed to
 * failure callbacks, and SUCCESS is the only non-error value.
 */
package com.solrodor.base.unifiedlogin

enum class InitResult(val code: Int, val message: String) {

    SUCCESS(1, "init success"), ERROR_LOGIN_TYPE(2, "error login type"), CAS_SERVICE_ID_LOST(
        3,
        "serviceId is essential for CAS login"
    ),
    PASS_PLATFORM_OR_APP_ID_LOST(
        4,
        "platform and appId is essential for PASS login"
    ),
    CAS_SIM_KEY_OR_SIM_APP_ID_LOST(
        5,
        "simKey or simAppId is essential for CAS SIM login"
    ),
    INNER_CONFIG_INNER_PASSWORD_LOST(6, "INNER_PASSWORD is essential for inner login config"),
}
