/*
 * Builds a new IMA SDK settings object from the singleton factory on each call, with the language
 * set to "fa".
 */
package com.cylara.live.presentation.home

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

object ImaSettingsProvider : () -> ImaSdkSettings {

    override fun invoke(): ImaSdkSettings {
        return ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            language = "fa"
        }
    }
}
