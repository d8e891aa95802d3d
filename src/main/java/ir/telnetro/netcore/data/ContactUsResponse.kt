/*
 * Reports whether a contact request succeeded; message defaults to empty.
 */
package ir.telnetro.netcore.data

data class ContactUsResponse(val success: Boolean, val message: String = "") : MainModel()
