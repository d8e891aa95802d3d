/*
 * Holds force flag, url, version, latest_force_version, publicKey and nullable retry_times.
 */
package ir.telnetro.netcore.data

data class AndroidClass(var force: Boolean, val url: String, val version: Int, val latest_force_version: Int, val publicKey:String ,var retry_times : RetryTime?)
