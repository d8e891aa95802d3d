/*
 * Holds contact details, and each nullable field defaults to an empty string when a Kotlin call
 * omits it.
 */
package ir.telnetro.netcore.data

data class ContactUs(
    val support_number: String?="",
    val email: String?="",
    val web_from_url: String?="",
    val faq_url: String?=""
)
