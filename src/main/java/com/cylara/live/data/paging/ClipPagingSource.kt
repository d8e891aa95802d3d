/*
 * Supplies clips for one channel, program and category to Paging. Each integer page key becomes a
 * remote request at offset page times ten. Paging stops when a page comes back empty, and any
 * exception is returned as an error result instead of being thrown.
 */
package com.cylara.live.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource
import com.cylara.live.data.entity.ClipEntity

class ClipPagingSource(
    private val liveRemoteDataSource: LiveRemoteDataSource,
    private val channelId: String,
    private val program: String,
    private val category: String
) : PagingSource<Int, ClipEntity>() {

    /**
     * Returning null makes every refresh start again from page 0, not near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, ClipEntity>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ClipEntity> {
        try {
            val pageNumber = params.key ?: 0
            // page size 10, offset = page * 10
            val response = liveRemoteDataSource.getClips(
                channelId,
                program,
                category,
                10,
                pageNumber * 10
            )

            // Page 0 gets no previous key, so prepending stops at the first page.
            return LoadResult.Page(
                data = response.clips,
                prevKey = if (pageNumber == 0) null else pageNumber - 1,
                nextKey = if (response.clips.isNullOrEmpty()) {
                    // A null or empty clip list ends appending; for example, a non-empty page 3
                    // gives next key 4, which then loads from offset 40.
                    null
                } else {
                    pageNumber + 1
                }
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

}
