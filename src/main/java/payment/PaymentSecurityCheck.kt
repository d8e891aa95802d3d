package payment

/**
 * Security check configuration: either disabled, or enabled with an RSA public key.
 */
sealed class PaymentSecurityCheck {
    object Disabled : PaymentSecurityCheck()
    /**
     * Enabled check; the key stays private and is read through publicKey.
     */
    data class Enable(private val rsaPublicKey: String) : PaymentSecurityCheck() {
        val publicKey
            get() = rsaPublicKey
    }
}
