/*
 * Describes one reminder, with every field a string except the integer type.
 */
package ir.telnetro.netcore.data

data class ReminderItem(
    val contentID: String,
    val contentType: String,
    val reminderTime: String,
    val type: Int,
    val iconUrl: String,
    val contentUrl: String,
    val title: String
)
