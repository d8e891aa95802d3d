/*
 * Pairs a status flag with a list of ReminderItem entries.
 */
package ir.telnetro.netcore.data

data class ReminderModel(
    val status: Boolean,
    val items: List<ReminderItem>,
) : MainModel()
