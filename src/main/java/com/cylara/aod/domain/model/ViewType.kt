/*
 * Maps the integer view type codes 0 to 9 to ViewType constants and back, falling back to SLIDER
 * when a code is not recognised.
 */
package com.cylara.aod.domain.model

import kotlin.jvm.JvmStatic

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
        @JvmStatic
        fun get(type: Int): ViewType {
            ViewType.values().forEach {
                if (it.type == type)
                    return it
            }
            return SLIDER
        }

        @JvmStatic
        fun getValue(enumViewType: ViewType): Int {
            ViewType.values().forEach {
                if (it.type == enumViewType.type)
                    return enumViewType.type
            }
            return SLIDER.type
        }
    }
}
