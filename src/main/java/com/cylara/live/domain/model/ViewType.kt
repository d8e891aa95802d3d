/*
 * Maps each view type to a fixed integer code and back, with SLIDER as the fallback.
 */
package com.cylara.live.domain.model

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
    SQUARE_SMALL(9),
    RECTANGLE(10);


    companion object {
        // Falls back to SLIDER when no entry has the given type
        @JvmStatic
        operator fun get(type: Int): ViewType {
            for (item in values()) {
                if (item.type == type) return item
            }
            return SLIDER
        }

        /**
         * Returns the entry's own code, since every entry is found in values(); for example
         * PORTRAIT yields 2.
         */
        @JvmStatic
        fun getValue(enumViewType: ViewType): Int {
            for (item in values()) {
                if (item.type == enumViewType.type) return enumViewType.type
            }
            return SLIDER.type
        }
    }
}
