/*
 * Gson model that reads the boolean JSON field is_mtn into isMtn.
 */
package redeem.model

import com.google.gson.annotations.SerializedName

data class MtnCheckDto(
    @SerializedName("is_mtn")
    val isMtn: Boolean
)
