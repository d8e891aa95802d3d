/*
 * Names the two VOD kinds with the strings used in requests. get returns MOVIE for a null or
 * unknown string.
 */
package vod.genre.result

enum class VodType(val value: String) {
    MOVIE("movies"),
    SERIES("series");

    companion object {
        @JvmStatic
        fun get(value: String?): VodType {
            for (type in VodType.values()) {
                if (type.value == value) {
                    return type
                }
            }
            return MOVIE
        }
    }
}
