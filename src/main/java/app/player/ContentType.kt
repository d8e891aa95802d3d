/*
 * Lists content kinds with integer codes. Gson reads and writes them as the strings "0" to "4",
 * and fromValue maps raw codes back.
 */
package app.player

import com.google.gson.annotations.SerializedName

enum class ContentType(val value: Int) {

    @SerializedName("0")
    VOD(0),

    @SerializedName("1")
    AOD(1),

    @SerializedName("2")
    VIDEO_CHANNEL(2),

    @SerializedName("3")
    AUDIO_CHANNEL(3),

    @SerializedName("4")
    PROGRAM(4);

    companion object {
        /**
         * Any code outside 0 to 4, such as 7 or -1, falls back to AOD instead of failing.
         */
        fun fromValue(value: Int): ContentType {
            return when(value){
                0 -> VOD
                1 -> AOD
                2 -> VIDEO_CHANNEL
                3 -> AUDIO_CHANNEL
                4 -> PROGRAM
                else -> AOD
            }
        }
    }

}
