/*
 * Maps string view-type codes sent with list data to enum constants, falling back to LIST for any
 * code it does not know.
 */
package com.cylara.vod.domain.model

import kotlin.jvm.JvmStatic

enum class ListViewType(val type: String) {
    LIST("LIST"),
    CAST_CREW_LIST("CAST_CREW_LIST"),
    /**
     * The code string differs from the constant name, so lookups must pass VOD_BUNDLE_LIST.
     */
    BUNDLE_LIST("VOD_BUNDLE_LIST"),
    VOD_LIST("VOD_LIST"),
    VOD_SEARCH_LIST("VOD_SEARCH_LIST"),
    GENRE_LIST("GENRE_LIST"),
    CATEGORY_LIST("CATEGORY_LIST"),
    CATEGORY_INNER_LIST("CATEGORY_INNER_LIST"),
    GENRE_INNER_LIST("GENRE_INNER_LIST"),
    VOD_LIVE("VOD_LIVE"),
    MINI_SLIDER("MINI_SLIDER")
    ;





    companion object {
        @JvmStatic
        fun get(type: String): ListViewType {
            return values().find {
                it.type == type
            } ?: LIST
        }

        @JvmStatic
        fun getValue(enumViewType: ListViewType): String {
            return values().find {
                it.type == enumViewType.type
            }?.type ?: LIST.type
        }
    }
}
