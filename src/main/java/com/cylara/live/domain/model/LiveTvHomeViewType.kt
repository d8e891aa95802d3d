/*
 * Maps home-section type strings to view types. get falls back to ClIP for any unknown string, and
 * getValue always returns the given constant's own string, because each constant matches itself.
 */
package com.cylara.live.domain.model

enum class LiveTvHomeViewType(val type: String) {

    ClIP("CLIP"),
    BANNER("BANNER"),
    CHANNEL("CHANNEL");

    companion object {
        @JvmStatic
        fun get(type: String): LiveTvHomeViewType {
            return values().firstOrNull { it.type == type } ?: ClIP
        }

        @JvmStatic
        fun getValue(enumViewType: LiveTvHomeViewType): String {
            return values().firstOrNull { it.type == enumViewType.type }?.type ?: ClIP.type
        }

    }
}
