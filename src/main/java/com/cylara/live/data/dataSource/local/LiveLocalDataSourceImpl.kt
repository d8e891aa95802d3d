/*
 * Keeps the locked content ids and the favorite list in app preferences, so they can be read and
 * edited without a network call. Locks are stored as one comma-joined string, and favorites are
 * stored as a Gson-serialized object. Writes through lockCacheData and the favorite add or remove
 * methods clear a matching version flag. lockCacheNeedUpdate reads the lock flag, together with
 * the guest flag, to report whether the cache should be refreshed.
 */
package com.cylara.live.data.dataSource.local

import com.google.gson.Gson
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.live.data.entity.LockEntity
import com.cylara.live.domain.model.BaseUserContentModel
import com.cylara.live.domain.model.UserContentModel
import io.reactivex.Single

class LiveLocalDataSourceImpl : LiveLocalDataSource {

    override fun getLock(): Single<LockEntity> {
        val storedIds = AppPreferences.preferences?.getString("HEART_BEAT_LOCK","") ?: ""
        // An empty string is checked first because splitting "" on commas yields one empty id
        // rather than an empty list.
        if(storedIds.isEmpty())return Single.just(LockEntity(emptyList()))
        val lockedIds=storedIds.split(",")
        return Single.just(LockEntity(lockedIds))
    }

    override fun lockCacheData(data: LockEntity) {
        AppPreferences.preferences?.putString("HEART_BEAT_LOCK",data.contentIds.joinToString(","))
        // Clearing the flag makes lockCacheNeedUpdate return false until something sets it to true
        // again.
        AppPreferences.preferences?.putBoolean("HEART_BEAT_LOCK_VERSION_UPDATED",false)
    }

    // Update is needed only when the version flag is set and the user is not a guest.
    override fun lockCacheNeedUpdate(): Boolean {
        if(AppPreferences.preferences?.getBoolean("HEART_BEAT_LOCK_VERSION_UPDATED",false) == true){
            // If the guest key is missing it defaults to guest, so this branch then returns false.
            if(AppPreferences.preferences?.getBoolean("AUTH_IS_GUEST",true)==false)
                return true
        }
        return false
    }

    override fun removeFromCacheLock(id: String) {
        val storedIds= AppPreferences.preferences?.getString("HEART_BEAT_LOCK","") ?: ""
        val lockedIds=storedIds.split(",").toMutableList()
        // Only the first matching entry is dropped, so "a,b,a" with id "a" becomes "b,a". If the
        // id is not present, the string is written back unchanged.
        lockedIds?.remove(id)
        AppPreferences.preferences?.putString("HEART_BEAT_LOCK",lockedIds.joinToString(","))
    }

    override fun addToCacheFavorite(id: String, index: Int) {
        val storedFavorites= AppPreferences.preferences?.getString("HEART_BEAT_FAVORITE","")

        // Gson gives null for a missing or empty stored string, which leads to the empty default
        // model built below.
        var favoriteList= Gson().fromJson(storedFavorites, BaseUserContentModel::class.java)
        if(favoriteList == null) favoriteList= BaseUserContentModel(arrayListOf(),
            arrayListOf(),
            UserContentModel(arrayListOf(),
                false,
                "",""))
        // The id is appended even if it is already present, so repeated calls store duplicates.
        favoriteList.contentIds.add(id)
        val updatedFavorites= Gson().toJson(favoriteList)

        AppPreferences.preferences?.putString("HEART_BEAT_FAVORITE",updatedFavorites)
        AppPreferences.preferences?.putBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED",false)
    }

    override fun removeFromCacheFavorite(id: String) {
        val storedFavorites= AppPreferences.preferences?.getString("HEART_BEAT_FAVORITE","")
        // With nothing stored, the method returns early and neither the preferences nor the
        // version flag change.
        val favoriteList= Gson().fromJson(storedFavorites, BaseUserContentModel::class.java) ?: return
        favoriteList.contentIds.remove(id)
        val updatedFavorites= Gson().toJson(favoriteList)
        AppPreferences.preferences?.putString("HEART_BEAT_FAVORITE",updatedFavorites)
        AppPreferences.preferences?.putBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED",false)

    }

    override fun getFavoriteList(): Single<BaseUserContentModel> {
        val storedFavorites = AppPreferences.preferences?.getString("HEART_BEAT_FAVORITE","");
        val favoriteList=Gson().fromJson(storedFavorites, BaseUserContentModel::class.java);
        // A null or empty stored string returns a fresh empty model rather than the null that Gson
        // produced above.
        if(storedFavorites==null || storedFavorites.length == 0)
            return Single.just(BaseUserContentModel(arrayListOf(), arrayListOf(), UserContentModel(listOf(),
                false,"","")))
        return   Single.just(favoriteList);
    }

    override fun addToCacheLock(id: String, index: Int) {
        val storedIds= AppPreferences.preferences?.getString("HEART_BEAT_LOCK","") ?: ""
        // Starting from an empty list avoids a leading blank entry: "" plus "x" stores "x", while
        // "a" plus "x" stores "a,x". Unlike lockCacheData, this method leaves the version flag
        // untouched.
        var lockedIds=if(storedIds.isEmpty()) mutableListOf<String>() else storedIds.split(",").toMutableList()
        lockedIds.add(id)
        AppPreferences.preferences?.putString("HEART_BEAT_LOCK",lockedIds.joinToString(","))
    }


}
