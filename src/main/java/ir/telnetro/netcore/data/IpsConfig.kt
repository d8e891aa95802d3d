/*
 * Groups the string settings of an IPS request with a string-keyed label map.
 */
package ir.telnetro.netcore.data

data class IpsConfig(
    val bank_id: String,
    val callback_url: String,
    val channel: String,
    val language_id: String,
    val mid: String,
    val labels: HashMap<String, String>,
    val request_type: String,
    val service: String
)
