/*
 * Local cache of the lock data and favorites: a cached LockEntity, a flag telling when it needs
 * refreshing, and per-id additions at an index and removals.
 */
package com.cylara.live.data.dataSource.local

import com.cylara.live.data.entity.LockEntity
import com.cylara.live.domain.model.BaseUserContentModel
import io.reactivex.Single

interface LiveLocalDataSource {
    fun getLock(): Single<LockEntity>
    fun lockCacheData(data: LockEntity)
    fun lockCacheNeedUpdate(): Boolean
    fun removeFromCacheLock(id: String)
    fun addToCacheFavorite(id: String, index: Int)
    fun removeFromCacheFavorite(id: String)
    fun getFavoriteList(): Single<BaseUserContentModel>
    fun addToCacheLock(id: String, index: Int)
}
