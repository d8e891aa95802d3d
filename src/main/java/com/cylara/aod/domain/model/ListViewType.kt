/*
 * Maps list layout type strings to constants, falling back to LIST.
 */
package com.cylara.aod.domain.model

enum class ListViewType(val type : String) {
    LIST ("LIST"),CAST_CREW_LIST("CAST_CREW_LIST"),
    /**
     * The string differs from the name, so get("VOD_BUNDLE_LIST") gives BUNDLE_LIST but
     * get("BUNDLE_LIST") gives LIST.
     */
    BUNDLE_LIST("VOD_BUNDLE_LIST"), GENRE_LIST("GENRE_LIST"),
    AOD_SEARCH_LIST("AOD_SEARCH_LIST"), AOD_LIST("AOD_LIST"),
    CATEGORY_LIST("CATEGORY_LIST"), CATEGORY_INNER_LIST("CATEGORY_INNER_LIST"),
    GENRE_INNER_LIST("GENRE_INNER_LIST");

    companion object {
        /**
         * Case-sensitive match on type; any unmatched string returns LIST.
         */
        @JvmStatic
        fun get(type : String): ListViewType {
            values().forEach {
                if (it.type == type ) return it
            }
            return LIST
        }

        /**
         * Returns the given constant's own type string once the loop reaches that constant.
         */
        @JvmStatic
        fun getValue(enumViewType: ListViewType) : String {
            values().forEach {
                if (it.type == enumViewType.type) return enumViewType.type
            }
            return LIST.type
        }
    }
}
