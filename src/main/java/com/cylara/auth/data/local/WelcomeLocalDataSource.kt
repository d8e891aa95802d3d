package com.cylara.auth.data.local

import io.reactivex.Single

/**
 * The welcome screen's images, read from the stored settings.
 */
interface WelcomeLocalDataSource {
    fun getIntroImage(): Single<String>
    fun getIntroImageSlider(): Single<List<String>>
}
