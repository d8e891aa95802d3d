/*
 * Holds a list of profile accounts, empty by default, plus a string-to-string access-level map.
 */
package ir.telnetro.netcore.data

data class ProfileList(
    val profiles: List<ProfileAccount> = ArrayList(),
    val accessLevels: Map<String, String>,
) : MainModel()
