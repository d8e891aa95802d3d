/*
 * Stores typed values in one encrypted shared preferences file, each with its own expiry. Every
 * save first writes an expiry entry under the key plus the "timeToLife" suffix (0 for none,
 * otherwise now plus the given millis) and then writes the value. Every typed getter first asks
 * isValid, which needs the value and its expiry entry both present and not yet past, and returns
 * the caller's default otherwise. The encrypted preferences instance is built lazily once in the
 * companion object and shared by all instances of the class.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.core.util.JsonUtil
import kotlin.reflect.KClass

class SharedPreferencesManager(private val context: Context) : PreferenceStore {

    private val expiredSuffix: String = "timeToLife"

    /**
     * Saves or updates expire time for object will stay until it is reached.
     * */
    private fun setExpiry(key: String, expiryInMillis: Long) {
        // A value saved at time T with inMillis 60000 gets expiry T + 60000, while inMillis 0
        // stores 0, which isValid treats as never expiring.
        val expiry = if (expiryInMillis == 0L) expiryInMillis else expiryInMillis + System.currentTimeMillis()
        getEncryptedPreferences(this.context!!).edit()
            .putLong("$key$expiredSuffix", expiry)
            .apply()
    }

    override fun saveInt(key: String, value: Int, inMillis: Long) {
        setExpiry(key, inMillis)
        getEncryptedPreferences(this.context!!).edit().putInt(key, value).apply()
    }

    override fun saveBoolean(key: String, value: Boolean, inMillis: Long) {
        setExpiry(key, inMillis)
        // commit writes synchronously and returns a success flag, which this method drops; the
        // other typed saves use apply, which writes in the background.
        getEncryptedPreferences(this.context!!).edit().putBoolean(key, value).commit()
    }

    override fun saveLong(key: String, value: Long, inMillis: Long) {
        setExpiry(key, inMillis)
        getEncryptedPreferences(this.context!!).edit().putLong(key, value).apply()
    }

    override fun clear() {
        getEncryptedPreferences(this.context!!).edit().clear().commit()
    }

    override fun saveFloat(key: String, value: Float, inMillis: Long) {
        setExpiry(key, inMillis)
        getEncryptedPreferences(this.context!!).edit().putFloat(key, value).apply()
    }

    override fun saveString(key: String, value: String?, inMillis: Long) {
        setExpiry(key, inMillis)
        getEncryptedPreferences(this.context!!).edit().putString(key, value).apply()
    }

    override fun contains(key: String): Boolean {
        return getEncryptedPreferences(this.context!!).contains(key)
    }

    override fun saveObject(key: String, value: Any?, inMillis: Long) {
        setExpiry(key, inMillis)
        // A null value throws here; otherwise the object is stored as a Gson JSON string that
        // getObject parses back.
        val json = JsonUtil.gson.toJson(value!!)
        getEncryptedPreferences(this.context!!).edit().putString(key,json).apply()
    }

    override fun remove(key: String) {
    }

    /**
     * Listens to any key change in sharedPreference.
     * */
    override fun registerListener(changeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getEncryptedPreferences(context).registerOnSharedPreferenceChangeListener(changeListener)
    }

    /**
     * Retrieve object from JSON data
     * */
    override fun getObject(key: String, defaultValue: String, type: KClass<*>): Any? {
        // On an invalid key the default String itself is returned, not parsed, so callers can get
        // either that String or an object of the given type.
        if (!isValid(key)) {
            remove("$key$expiredSuffix")
            return defaultValue
        }
        val json = getEncryptedPreferences(context!!).getString(key, defaultValue)
        return JsonUtil.gson.fromJson(json!!, type.java)
    }

    override fun getBoolean(key: String, defVal: Boolean): Boolean {
        if (!isValid(key)) {
            remove("$key$expiredSuffix")
            return defVal
        }
        return getEncryptedPreferences(this.context!!).getBoolean(key, defVal)
    }

    /**
     * Checks key validation
     * */
    override fun isValid(key: String): Boolean {
        // Four cases: no value gives false; a value without an expiry entry (read as -1) gives
        // false; expiry 0 gives true; otherwise a stored T + 60000 is valid at T + 59999 and
        // invalid from T + 60000 on.
        if (!contains(key)) return false

        val shortTime =
            getEncryptedPreferences(context!!).getLong("$key$expiredSuffix", -1)
        if (shortTime == -1L)
            return false
        if (shortTime == 0L) return true
        return (System.currentTimeMillis() < shortTime)
    }

    override fun getFloat(key: String, defVal: Float): Float {
        if (!isValid(key)) {
            remove("$key$expiredSuffix")
            return defVal
        }
        return getEncryptedPreferences(this.context!!).getFloat(key, defVal)
    }

    override fun getLong(key: String, defVal: Long): Long {
        if (!isValid(key)) {
            remove("$key$expiredSuffix")
            return defVal
        }
        return getEncryptedPreferences(this.context!!).getLong(key, defVal)
    }

    override fun getInt(key: String, defVal: Int): Int {
        if (!isValid(key)) {
            remove("$key$expiredSuffix")
            return defVal
        }
        return getEncryptedPreferences(this.context!!).getInt(key, defVal)
    }

    override fun getString(key: String, defaultValue: String, expiredTime: Boolean): String? {
        if (!isValid(key)) {
            remove("$key$expiredSuffix")
            return defaultValue
        }
        return getEncryptedPreferences(this.context!!).getString(key, defaultValue)
    }

    override fun unregisterListener(changeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getEncryptedPreferences(context).unregisterOnSharedPreferenceChangeListener(changeListener)
    }

    companion object {
        private const val PREFS_NAME = "lenz_app_shared_pref"

        /**
         * The volatile field lets the unlocked first read see a fully built instance, and the
         * second check inside synchronized keeps two threads from both building it.
         */
        @Volatile
        private var sharedPreferences: SharedPreferences? = null

        /**
         * The context is used only on the first call that builds the instance; later calls return
         * the cached one whatever context they pass.
         */
        fun getEncryptedPreferences(context: Context): SharedPreferences =
            sharedPreferences ?: synchronized(this) {
                sharedPreferences?.let { return@synchronized it }
                // The master key uses the AES256_GCM scheme; preference keys are encrypted with
                // deterministic AES256_SIV so lookups by key still work, and values with
                // AES256_GCM.
                val masterKeyAlias = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                EncryptedSharedPreferences.create(
                    context,
                    PREFS_NAME,
                    masterKeyAlias,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ).also { sharedPreferences = it }
            }
    }
}
