/*
 * Callback that tells the host which bottom navigation tab was clicked.
 */
package com.cylara.common.utils.widget.navigation

interface BottomNavigationListener {
    fun onClick(type: BottomNavigationType)
}
