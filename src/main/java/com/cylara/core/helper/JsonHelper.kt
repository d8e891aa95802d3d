package com.cylara.core.helper

import com.google.gson.Gson

/**
 * One shared Gson, reachable as a property or a call.
 */
object JsonHelper {
    val gson: Gson = Gson()

    fun gson(): Gson = gson
}
