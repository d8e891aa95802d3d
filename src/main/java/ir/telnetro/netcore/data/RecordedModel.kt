/*
 * Bundles a status flag, a message that defaults to empty, and PVRRecordedItem entries.
 */
package ir.telnetro.netcore.data

data class RecordedModel(
    val status: Boolean,
    val msg: String = "",
    val items: List<PVRRecordedItem>,
) : MainModel()
