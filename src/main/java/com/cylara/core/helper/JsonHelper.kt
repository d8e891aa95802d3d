package com.cylara.core.helper

import com.google.gson.Gson

/** The app's shared Gson instance. */
object JsonHelper {
    val gson = Gson()
}
