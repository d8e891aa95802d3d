/*
 * Data class carrying a nullable force-update flag plus update URL and message strings.
 */
package com.cylara.splash.domain.model

data class ConfigModel(

    val forceUpdate: Boolean?,

    val urlUpdate: String,

    val messageUpdate: String
)
