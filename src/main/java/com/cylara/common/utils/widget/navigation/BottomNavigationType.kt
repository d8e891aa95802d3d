/*
 * Identifies each navigation tab. Selection matches items by this type.
 */
package com.cylara.common.utils.widget.navigation

enum class BottomNavigationType(value: Int) {
    VOD(4), AOD(3), LIVE(2), SEARCH(1), PROFILE(1)
}
