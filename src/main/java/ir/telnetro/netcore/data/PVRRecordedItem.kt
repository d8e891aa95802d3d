/*
 * Describes one recorded PVR program with its channel and timing; inherits toJson from MainModel.
 */
package ir.telnetro.netcore.data

data class PVRRecordedItem(
    val imageUrl: String,
    val days: String?,
    val channelId: String,
    val channelName: String,
    val channelNo: String,
    val formattedDate: String,
    val programId: String,
    val pvrId: String,
    val pvrName: String,
    val recordLength: String,
    val isPeriodic: Boolean?
) :
    MainModel()
