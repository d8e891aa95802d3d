/*
 * Two required callbacks for showing or hiding a player button.
 */
package com.cylara.common.utils.widget

interface AdvertisementPlayerButtonListener {
    fun showPlayerButton()
    fun hidePlayerButton()
}
