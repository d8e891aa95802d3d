/*
 * Ad lifecycle callbacks, each a no-op by default, so implementers override selectively.
 */
package com.cylara.common.utils.widget

interface AdvertisementListener {

    fun onShow() {}
    fun onHide() {}
    fun onSkipOffsetReached() {}
    fun onFinished() {}

}
