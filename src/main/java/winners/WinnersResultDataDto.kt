/*
 * Gson maps the JSON keys msisdn and title to private fields, which are exposed read-only through
 * two getters.
 */
package winners

import com.google.gson.annotations.SerializedName

data class WinnersResultDataDto (
    @SerializedName("msisdn") private val msisdn: String,
    @SerializedName("title") private val title: String,
){
    val msisdnValue: String
        get() = msisdn

    val titleValue: String
        get() = title
}
