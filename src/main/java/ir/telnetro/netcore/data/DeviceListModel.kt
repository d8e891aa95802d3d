/*
 * Pairs a return code with a list of devices, as a MainModel; both default to empty.
 */
package ir.telnetro.netcore.data

data class DeviceListModel(
    val retcode: String="",
    val deviceList: List<DeviceInfo> = arrayListOf()
):MainModel()
