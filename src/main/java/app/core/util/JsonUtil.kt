/*
 * Holds one lazily built Gson shared by both conversion extensions.
 */
package app.core.util

import com.google.gson.Gson

object JsonUtil {
    val gson: Gson by lazy { Gson() }

    /**
     * Reified T supplies the class, so type arguments of generic T are erased.
     */
    inline fun <reified T> String.fromJson(): T = gson.fromJson(this, T::class.java)

    fun <T> T.toJson(): String = gson.toJson(this)
}
