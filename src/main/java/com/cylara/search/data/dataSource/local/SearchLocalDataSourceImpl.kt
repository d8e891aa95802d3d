/*
 * Keeps recent search keywords as one comma-joined string in app preferences and offers add, clear
 * and list operations as Rx types. The data source passes each call to the nested cache handler,
 * which reads the whole list, edits it and writes it back on every change. A Room DAO for a
 * recent_search table is declared alongside but is not called from these methods.
 */
package com.cylara.search.data.dataSource.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.search.data.entity.SearchDBEntity
import io.reactivex.Completable
import io.reactivex.Single

class SearchLocalDataSourceImpl : SearchLocalDataSource {

    override fun addKeyword(keyWord: String): Completable {
        // Deferring means the preference write happens only when the Completable is subscribed,
        // not when addKeyword is called.
        return Completable.defer {
            RecentsCacheHandler.addRecents(keyWord)
            return@defer Completable.complete()
        }
    }

    override fun clearKeyword(keyWord: String): Completable {
        return Completable.defer {
            RecentsCacheHandler.deleteRecents(keyWord)
            return@defer Completable.complete()
        }
    }

    override fun recentSearched(): Single<List<String>> {
        val recents = RecentsCacheHandler.recents
        // New keywords are appended at the end, so reversing and then taking 9 gives up to nine
        // entries, newest first; for example, stored [a,b,c] yields [c,b,a].
        return Single.just(recents.reversed().take(9))
    }

    object RecentsCacheHandler {

        val helper =
            AppPreferences.preferences

        val recents: List<String>
            get() {
                val data = helper?.getString(RECENTS, "")
                return if (data.isNullOrEmpty()) emptyList()
                else data.split(",")
            }

        private fun putRecents(list: List<String>) {
            helper?.putString(RECENTS, list.joinToString(","))!!
        }

        fun addRecents(data: String) {
            val keywords = recents.toMutableList()
            // A keyword already in the list is skipped, so repeating a search keeps its old
            // position instead of moving it to newest.
            if (!keywords.contains(data)) {
                keywords.add(data)
                putRecents(keywords)
            }
        }

        fun deleteRecents(data: String) {
            val keywords = recents.toMutableList()
            keywords.remove(data)
            putRecents(keywords)
        }

        private const val RECENTS = "recents"
    }

    @Dao
    interface SearchDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(user: SearchDBEntity): Completable

        @Query("SELECT * FROM recent_search")
        fun getRecentSearch(): Single<List<SearchDBEntity>?>

        @Query("DELETE FROM recent_search WHERE title=:keyWord")
        fun delete(keyWord: String): Completable
    }

}
