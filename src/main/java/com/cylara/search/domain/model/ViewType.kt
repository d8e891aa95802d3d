/*
 * Maps integer layout codes 0 to 9 to enum constants, falling back to SLIDER for other codes.
 */
package com.cylara.search.domain.model

enum class ViewType(val type: Int) {
    SLIDER(0),
    EDITORIAL_FEATURE(1),
    PORTRAIT(2),
    PORTRAIT_COLOR(3),
    LANDSCAPE(4),
    BANNER(5),
    CIRCULAR_LANDSCAPE(6),
    CIRCULAR(7),
    SQUARE(8),
    SQUARE_SMALL(9);


    companion object {
        /**
         * Any code outside 0 to 9, such as 10 or -1, resolves to SLIDER.
         */
        @JvmStatic
        fun get(type: Int) = values().find { it.type == type } ?: SLIDER

        /**
         * Returns the given constant's own code, e.g. BANNER gives 5.
         */
        @JvmStatic
        fun getValue(enumViewType: ViewType) = values().find {
            it.type == enumViewType.type
        }?.type ?: SLIDER.type

    }
}
