/*
 * Maps each layout kind to a fixed integer code and turns codes back into constants. Unknown codes
 * fall back to SLIDER.
 */
package com.cylara.vod.domain.model

enum class ViewType(private val type: Int) {
    SLIDER(0),
    EDITORIAL_FEATURE(1),
    PORTRAIT(2),
    PORTRAIT_COLOR(3),
    LANDSCAPE(4),
    BANNER(5),
    CIRCULAR_LANDSCAPE(6),
    CIRCULAR(7),
    SQUARE(8),
    SQUARE_SMALL(9),
    LIVE_IN_VOD(10),
    MINI_SLIDER(11);

    fun getType() = type

    companion object {

        @JvmStatic
        fun get(value: Int): ViewType {
            for (type in ViewType.values()) {
                if (type.getType() == value) {
                    return type
                }
            }
            // Any code with no matching constant, such as 12 or -1, yields SLIDER.
            return SLIDER
        }

        /**
         * Returns the given constant's own code, for example 4 for LANDSCAPE.
         */
        @JvmStatic
        fun getValue(enumViewType: ViewType): Int {
            for (type in ViewType.values()) {
                if (type.getType() == enumViewType.getType()) {
                    return enumViewType.getType()
                }
            }
            return SLIDER.getType()
        }
    }
}
