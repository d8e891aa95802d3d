/*
 * Holds a return code and a return message, both strings that default to empty.
 */
package ir.telnetro.netcore.data

data class ReplaceDeviceModel(
    val retcode: String = "",
    val retmsg: String = "",
) : MainModel()
