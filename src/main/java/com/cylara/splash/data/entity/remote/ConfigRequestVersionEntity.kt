/*
 * Request body that carries the app's version name, version code and store.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep

@Keep
data class ConfigRequestVersionEntity(
    val versionName: String,
    val versionCode: Int,
    val store: String,
)
