/*
 * Reads welcome-screen image data from shared preferences and wraps it in already-completed
 * Singles.
 */
package com.cylara.auth.data.local

import com.cylara.core.helper.network.AppPreferences
import io.reactivex.Single

class WelcomeLocalDataSourceImpl : WelcomeLocalDataSource {
    override fun getIntroImage(): Single<String> {
       val image = AppPreferences.preferences?.getString("AUTH_WELCOME_IMAGE", "") ?: ""
       return Single.just(image)
    }

    override fun getIntroImageSlider(): Single<List<String>> {
        // A blank stored value splits into a list holding one empty string; only null preferences
        // give an empty list.
        val sliderImages = AppPreferences.preferences?.getString("AUTH_WELCOME_SLIDER_IMAGE", "")?.split(",")?.toTypedArray()?.toList() ?: emptyList()
        return Single.just(sliderImages)

    }
}
