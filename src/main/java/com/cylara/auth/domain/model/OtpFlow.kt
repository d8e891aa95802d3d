/*
 * Maps OTP flow strings to enum constants and back; unmatched lookups fall back to REGISTER.
 */
package com.cylara.auth.domain.model

enum class OtpFlow(val flow: String) {
    REGISTER("register"),
    FORGOT_PASSWORD("forgot")
    ;

    companion object {

        @JvmStatic
        fun get(flow: String): OtpFlow {
            values().forEach { item ->
                if (item.flow == flow) {
                    return item
                }
            }
            // Any unknown string, such as "login", resolves to REGISTER rather than throwing.
            return REGISTER
        }

        @JvmStatic
        fun getValue(enumOtpFlow: OtpFlow): String {
            values().forEach { item ->
                if (item.flow == enumOtpFlow.flow) {
                    return enumOtpFlow.flow
                }
            }
            return REGISTER.flow
        }

    }

}
