/*
 * Holds a mutable list of IPSError entries, empty by default.
 */
package ir.telnetro.netcore.data

data class IPSNotifications(val ips_notifications: MutableList<IPSError> = mutableListOf()) :
    MainModel()
