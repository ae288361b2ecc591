package com.solrodor.base.unifiedlogin.core

annotation class UnifiedLoginType {
    companion object {
        val INNER_SET: Set<Int> = setOf(
            // 内部登录方式
            INNER_PASSWORD, SFIM, InnerSIM, InnerCode
        )

        val OUTER_SET: Set<Int> = setOf(
            // 外部账号登录, 验证码登录
            OUTER_PASSWORD, OUTER_VERIFY_CODE
        )

        /**
         * Options based on bit operations
         */
        const val INNER_PASSWORD = 0b1


        // 手机号+密码
        const val OUTER_PASSWORD = 0b10

        // 验证码登录
        const val OUTER_VERIFY_CODE = 0b100

        const val SFIM = 0b1000

        const val InnerSIM = 0b10000

        const val InnerCode = 0b100000

        const val InnerQRCode = 0b1000000

        /**
         * Support inner login or not
         */
        fun supportInnerLogin(type: Int): Boolean = supportInnerPassword(type)
                                                      || supportSFIM(type)
                                                      || supportInnerSIM(type)
                                                      || supportInnerCode(type)
                                                      || supportInnerQRCode(type)

        /**
         * Support outer login or not
         */
        fun supportOuterLogin(type: Int): Boolean = supportOuterPassword(type)
                                                      || supportOuterVerifyCode(type)


        /**
         * 支持员工登录和外部登录
         */
        fun supportInnerOuterOptions(type: Int): Boolean = supportInnerPassword(type)
                                                            && supportOuterLogin(type)


        /**
         * 支持SFIM,InnerSIM,和Qrcode登录
         */
        fun supportSFIMInnerSIMInnerQrcodeLogin(type: Int): Boolean =
            supportSFIM(type) || supportInnerSIM(type) || supportInnerQRCode(type)


        /**
         * Support inner code or not
         */
        fun supportInnerCode(type: Int): Boolean = type and InnerCode == InnerCode

        /**
         * Support inner password or not
         */
        fun supportInnerPassword(type: Int): Boolean = type and INNER_PASSWORD == INNER_PASSWORD


        /**
         * Support Inner QR Code or not
         */
        fun supportInnerQRCode(type: Int): Boolean = type and InnerQRCode == InnerQRCode


        /**
         * Support InnerSIM or not
         */
        fun supportInnerSIM(type: Int): Boolean = type and InnerSIM == InnerSIM


        /**
         * Support OuterPassword or not
         */
        fun supportOuterPassword(type: Int): Boolean = type and OUTER_PASSWORD == OUTER_PASSWORD


        /**
         * Support VerifyCode or not
         */
        fun supportOuterVerifyCode(type: Int): Boolean = type and OUTER_VERIFY_CODE == OUTER_VERIFY_CODE


        /**
         * Support SFIM or not
         */
        fun supportSFIM(type: Int): Boolean = type and SFIM == SFIM
    }

    class Builder {
        private var loginType: Int = 0

        /**
         * Confirm the inner login capability
         */
        fun innerPassword(): Builder {
            loginType = loginType or INNER_PASSWORD
            return this
        }

        /**
         * Confirm the inner code login capability
         */
        fun innerCode(): Builder {
            loginType = loginType or InnerCode
            return this
        }

        /**
         * Confirm the inner QR code login capability
         */
        fun innerQRCode(): Builder {
            loginType = loginType or InnerQRCode
            return this
        }

        /**
         * Confirm the SFIM login capability
         */
        fun innerSFIM(): Builder {
            loginType = loginType or SFIM
            return this
        }

        private fun innerSIM(): Builder {
            loginType = loginType or InnerSIM
            return this
        }

        /**
         * Confirm the outer login capability via Phone number and password
         */
        fun outerPassword(): Builder {
            loginType = loginType or OUTER_PASSWORD
            return this
        }

        /**
         * Confirm the outer login capability via Phone number and verify code
         */
        fun outerCode(): Builder {
            loginType = loginType or OUTER_VERIFY_CODE
            return this
        }

        /**
         * Build the type
         */
        fun build() = loginType
    }
}
