/*
 * Collects login credentials and device details, with fixed defaults for platform and app version.
 */
package ir.telnetro.netcore.data

import com.google.gson.Gson

data class LoginPostBody(
    val username: String,
    val password: String,
    val deviceId: String,
    val deviceType: String,
    val deviceModel: String,
    val autoLogin: Boolean,
    val UUID: String,
    val os: String,
    val t_os_version: String,
    val t_deviceModel: String,
    val platform: String = "ANDROID",
    val appVersionCode: Int = 20210522,
    val appVersionName: String = "4.5.1"
) {
    /**
     * Serializes with a new default Gson, so the JSON keys match the property names as written,
     * such as UUID.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
