/*
 * Exposes keys of the SDK's private preferences file as Kotlin property delegates. A property
 * declared "by storedInt", "by storedString" or "by storedObject" reads the preference on every
 * get and writes it on every set. The delegates hold no value themselves, so each read sees the
 * latest write.
 */
package ir.dorravo.internal

import android.content.Context
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The SDK's persisted values, kept in its own shared preferences. */
class MetrixStorage(context: Context) {
    private val prefs = context.getSharedPreferences("metrix_sdk", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun storedInt(key: String, default: Int): ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getInt(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            // apply writes to disk in the background without reporting failure, while the
            // in-memory preferences see the new value at once.
            prefs.edit().putInt(key, value).apply()
        }
    }

    fun storedString(key: String, default: String?): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getString(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            prefs.edit().putString(key, value).apply()
        }
    }

    fun <T : Any> storedObject(key: String, default: T, type: Class<T> = default.javaClass): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                prefs.getString(key, null)?.let { gson.fromJson(it, type) } ?: default

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                prefs.edit().putString(key, gson.toJson(value)).apply()
            }
        }
}
