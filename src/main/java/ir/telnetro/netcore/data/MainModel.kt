/*
 * Base class whose toJson serializes any subclass instance, using its runtime fields, through
 * Gson.
 */
package ir.telnetro.netcore.data

import com.google.gson.Gson

open class MainModel {
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
