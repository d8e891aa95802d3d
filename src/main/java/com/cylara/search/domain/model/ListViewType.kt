/*
 * Maps list type strings from data to enum constants, falling back to LIST for unrecognized
 * strings.
 */
package com.cylara.search.domain.model

enum class ListViewType(val type: String) {
    LIST("LIST"),
    VOD_LIST("VOD_LIST"),
    AOD_LIST("AOD_LIST"),
    SEARCH_LIST("SEARCH_LIST"),
    BUNDLE_LIST("VOD_BUNDLE_LIST"),
    GENRE_LIST("GENRE_LIST"),
    CATEGORY_LIST("CATEGORY_LIST"),
    CATEGORY_INNER_LIST("CATEGORY_INNER_LIST"),
    GENRE_INNER_LIST("GENRE_INNER_LIST"),
    /**
     * The string differs from the constant name here, as with BUNDLE_LIST.
     */
    FUTURE_PROGRAM_LIST("PROGRAM_LIST");

    companion object {
        /**
         * Matches on the type string, not the name: "VOD_BUNDLE_LIST" gives BUNDLE_LIST, while
         * "BUNDLE_LIST" gives LIST.
         */
        @JvmStatic
        fun get(type: String) = values().find { it.type == type } ?: LIST

        /**
         * Returns the given constant's own type string, e.g. FUTURE_PROGRAM_LIST gives
         * "PROGRAM_LIST".
         */
        @JvmStatic
        fun getValue(enumViewType: ListViewType) = values().find {
            it.type == enumViewType.type
        }?.type ?: LIST.type
    }
}
