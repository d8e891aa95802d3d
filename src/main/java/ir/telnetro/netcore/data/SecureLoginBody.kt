package ir.telnetro.netcore.data

/**
 * Immutable body with a required data string; key may be omitted.
 */
data class SecureLoginBody(val data: String, val key:String = "")
