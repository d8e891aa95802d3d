/*
 * Mutable pair of external and internal issue texts, nullable, both defaulting to empty.
 */
package ir.telnetro.netcore.data

data class NetworkIssue (
    var external: String? = "",
    var internal: String? = ""
)
