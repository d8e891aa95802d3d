/*
 * Declares a typed settings store. Save methods take an optional lifetime in milliseconds, get
 * methods take a default, and listeners use the SharedPreferences change-listener type. The
 * companion's put helpers call the matching save method with inMillis left at 0.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.reflect.KClass

/**
 * Key-value store of the app's settings. A value saved with inMillis 0 never expires.
 */
interface PreferenceStore {
    fun saveInt(key: String, value: Int, inMillis: Long = 0)
    fun saveBoolean(key: String, value: Boolean, inMillis: Long = 0)
    fun saveLong(key: String, value: Long, inMillis: Long = 0)
    fun saveFloat(key: String, value: Float, inMillis: Long = 0)
    /**
     * Unlike saveInt to saveFloat, the value may be null.
     */
    fun saveString(key: String, value: String?, inMillis: Long = 0)
    fun saveObject(key: String, value: Any?, inMillis: Long = 0)
    fun clear()
    fun contains(key: String): Boolean
    fun remove(key: String)
    fun isValid(key: String): Boolean
    fun registerListener(changeListener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterListener(changeListener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun getObject(key: String, defaultValue: String, type: KClass<*>): Any?
    fun getBoolean(key: String, defVal: Boolean): Boolean
    fun getFloat(key: String, defVal: Float): Float
    fun getLong(key: String, defVal: Long): Long
    fun getInt(key: String, defVal: Int): Int
    fun getString(key: String, defaultValue: String, expiredTime: Boolean = false): String?

    companion object {
        // These extensions are declared in the companion. Outside implementations, calling them
        // needs an import such as PreferenceStore.Companion.putString, or the companion in scope.
        fun PreferenceStore.putString(key: String, value: String?) = saveString(key, value)
        fun PreferenceStore.putBoolean(key: String, value: Boolean) = saveBoolean(key, value)
        fun PreferenceStore.putInt(key: String, value: Int) = saveInt(key, value)
        fun PreferenceStore.putLong(key: String, value: Long) = saveLong(key, value)
        fun PreferenceStore.putObject(key: String, value: Any?) = saveObject(key, value)
        // Forwards unchanged to registerListener.
        fun PreferenceStore.registerOnChangeListener(
            changeListener: SharedPreferences.OnSharedPreferenceChangeListener
        ) = registerListener(changeListener)
    }
}
