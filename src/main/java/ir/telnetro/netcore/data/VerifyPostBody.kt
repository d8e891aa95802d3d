/*
 * Carries an msisdn, a code and a password, each a String defaulting to empty.
 */
package ir.telnetro.netcore.data

data class VerifyPostBody (

        val msisdn  : String = "",
        val code    : String = "",
        val password: String = ""

)
