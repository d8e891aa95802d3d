/*
 * Maps each list view kind to its string code, and looks kinds up by code with LIST as the
 * fallback.
 */
package com.cylara.live.domain.model

enum class ListViewType(val type: String) {
    LIST("LIST"),
    BUNDLE_LIST("VOD_BUNDLE_LIST"),
    GENRE_LIST("GENRE_LIST"),
    CATEGORY_LIST("CATEGORY_LIST"),
    CATEGORY_INNER_LIST("CATEGORY_INNER_LIST"),
    GENRE_INNER_LIST("GENRE_INNER_LIST");
    companion object {
        @JvmStatic
        fun get(type: String): ListViewType {
            for (`val` in ListViewType.values()) if (`val`.type.equals(type)) return `val`
            return LIST
        }
        @JvmStatic
        fun getValue(enumViewType: ListViewType): String {
            for (`val` in ListViewType.values()) if (`val`.type.equals(enumViewType.type)) return enumViewType.type
            return LIST.type
        }
    }
}
