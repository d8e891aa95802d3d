/*
 * Caches the user's bookmark and favorite content as JSON in the shared app preferences and reads
 * it back, along with the stored phone number, each wrapped in a single-value Rx stream. Writing a
 * cache stores the JSON and clears that cache's version-updated flag, so the matching NeedUpdate
 * check reports false until the flag is set to true again. When nothing is stored, reads return a
 * model with empty lists and an empty content model.
 */
package com.cylara.user.home.data.dataSource.local

import com.google.gson.Gson
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.user.home.domain.model.BaseUserContentModel
import com.cylara.user.home.domain.model.UserContentModel
import io.reactivex.Single

class UserHomeLocalDataSourceImpl : UserHomeLocalDataSource {

    /**
     * The flag defaults to true when it has never been written, so a first check asks for an
     * update; if the preferences object is null, the answer is false.
     */
    override fun bookmarkCacheNeedUpdate(): Boolean {
        return AppPreferences.preferences?.getBoolean("HEART_BEAT_BOOKMARK_VERSION_UPDATED", true)
                ?: false
    }

    override fun bookmarkCacheData(data: BaseUserContentModel) {
        val json = Gson().toJson(data)

        AppPreferences.preferences?.putString(
                "HEART_BEAT_BOOKMARK",
                json
        )

        // Clearing the flag marks the bookmark cache as current for bookmarkCacheNeedUpdate.
        AppPreferences.preferences?.putBoolean("HEART_BEAT_BOOKMARK_VERSION_UPDATED", false)
    }

    override fun favoriteCacheNeedUpdate(): Boolean {
        return AppPreferences.preferences?.getBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
                ?: false
    }

    override fun favoriteCacheData(data: BaseUserContentModel) {
        val json = Gson().toJson(data)

        AppPreferences.preferences?.putString(
                "HEART_BEAT_FAVORITE",
                json
        )

        AppPreferences.preferences?.putBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", false)
    }

    /**
     * A missing number and missing preferences both give an empty string rather than an error.
     */
    override fun getPhoneNumber(): Single<String> {
        val response =
                AppPreferences.preferences?.getString(
                        "user_phone_number", ""
                ) ?: ""
        return Single.just(response)
    }

    override fun getFavoriteList(): Single<BaseUserContentModel> {
        val json: String?

        val response =
                AppPreferences.preferences?.getString("HEART_BEAT_FAVORITE", "")

        // Null and empty stored values are treated alike as no cached favorites.
        json = if (response.isNullOrEmpty())
            String()
        else
            response

        return if (json.isNotEmpty()) {
            // Gson parse errors are not caught in this method, so malformed JSON surfaces as an
            // exception thrown by the call itself rather than through the Single.
            val heartBeatModel = Gson().fromJson(json, BaseUserContentModel::class.java)
            Single.just(heartBeatModel)
        } else
            Single.just(
                    BaseUserContentModel(
                            ArrayList(),
                            ArrayList(),
                            UserContentModel(emptyList(), false, "", "")
                    )
            )
    }


    override fun getBookMarkList(): Single<BaseUserContentModel> {
        val json: String?

        val response =
                AppPreferences.preferences?.getString("HEART_BEAT_BOOKMARK", "")

        json = if (response.isNullOrEmpty())
            String()
        else
            response

        return if (json.isNotEmpty()) {

            var heartBeatModel: BaseUserContentModel

            // A parse failure falls back to an empty model, so a corrupt bookmark entry reads the
            // same as having no bookmarks.
            try {
                heartBeatModel = Gson().fromJson(json, BaseUserContentModel::class.java)
            }catch (e: Exception){
                heartBeatModel = BaseUserContentModel(
                    emptyList(),
                    emptyList(),
                    UserContentModel(emptyList(), false, "", "")
                )
            }

            Single.just(heartBeatModel)
        } else
            Single.just(
                    BaseUserContentModel(
                            ArrayList(),
                            ArrayList(),
                            UserContentModel(emptyList(), false, "", "")
                    )
            )
    }


}
