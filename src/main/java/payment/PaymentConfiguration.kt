/*
 * Bundles the payment security check with a subscription flag that defaults to true, exposed
 * through read-only getters.
 */
package payment

data class PaymentConfiguration(
    private val localSecurityCheck: PaymentSecurityCheck,
    private val shouldSupportSubscription: Boolean = true
)
{
    val securityCheck
        get() = localSecurityCheck

    val isShouldSupportSubscription
        get() = shouldSupportSubscription
}
