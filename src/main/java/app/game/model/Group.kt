/*
 * Holds a group identifier that Gson reads from the JSON key id.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("id")
    val id : String
)
