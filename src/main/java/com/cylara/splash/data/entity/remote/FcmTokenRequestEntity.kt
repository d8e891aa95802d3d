/*
 * Request body that sends a single Firebase token under the key firebase_token.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep

@Keep
data class FcmTokenRequestEntity(
    val firebase_token: String,
)
