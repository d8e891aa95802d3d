/*
 * Groups operating system, device and title strings into one value.
 */
package ir.telnetro.netcore.data

data class ContextInfo(
    val os: String,
    val device: String,
    val title: String
)
