package main.local

import app.heartbeat.HeartBeat
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.core.helper.network.AppPreferences

class MainLocalDataSourceImpl : MainLocalDataSource {

    /**
     * A list version that differs from the stored one is stored and its list marked updated, so
     * the list is fetched again on its next read.
     */
    override fun saveHeartBeat(heartBeat: HeartBeat?) {
        saveVersion("HEART_BEAT_LOCK_VERSION", "HEART_BEAT_LOCK_VERSION_UPDATED", heartBeat?.lockVersion)
        saveVersion("HEART_BEAT_FAVORITE_VERSION", "HEART_BEAT_FAVORITE_VERSION_UPDATED", heartBeat?.favoriteVersion)
        saveVersion("HEART_BEAT_BOOKMARK_VERSION", "HEART_BEAT_BOOKMARK_VERSION_UPDATED", heartBeat?.bookmarkVersion)
    }

    private fun saveVersion(versionKey: String, updatedKey: String, version: String?) {
        if (version == null) return
        val preferences = AppPreferences.preferences ?: return
        if (preferences.getString(versionKey, "") != version) {
            preferences.putString(versionKey, version)
            preferences.putBoolean(updatedKey, true)
        }
    }
}
