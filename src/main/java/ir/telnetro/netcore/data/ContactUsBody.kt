/*
 * Bundles seven text fields of a contact-form submission into one value.
 */
package ir.telnetro.netcore.data

data class ContactUsBody(
    val category: String,
    val fullName: String,
    val deviceName: String,
    val os: String,
    val email: String,
    val description: String,
    val attachment: String
)
