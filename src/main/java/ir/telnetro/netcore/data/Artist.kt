/*
 * Immutable artist record; every field has a default, so it can be built with no arguments.
 */
package ir.telnetro.netcore.data

data class Artist(
        val id: String = "",
        val name: String = "",
        val desc: String = "",
        val imageUrl: String = "",
        val isDefault: Boolean = false
)
