/*
 * Immutable update settings assembled through a Builder: environment, app code and app id are
 * collected on the Builder and copied into read-only properties when build() runs.
 */
package com.sf.appUpdater

class AppConfig private constructor(builder: Builder) {
    class Builder {

        var env: Environment = Environment.PRODUCTION
        var appCode: String? = null
        var appId: Int? = null

        fun env(env: Environment?): Builder {
            // Rejects null with IllegalArgumentException, while appCode and appId below accept
            // null.
            requireNotNull(env) { "env不能为null" }
            this.env = env
            return this
        }

        fun appCode(appCode: String?): Builder {
            this.appCode = appCode
            return this
        }

        fun appId(appId: Int?): Builder {
            this.appId = appId
            return this
        }

        fun build(): AppConfig = AppConfig(this)

    }

    val env = builder.env
    val appCode = builder.appCode
    val appId = builder.appId

}
