/*
 * Loads an item's episode list into episodeListState and keeps results per id in an in-memory map,
 * so repeated requests can be answered without a call. loadEpisodes fetches up to 500 episodes at
 * once and caches the whole result. loadEpisodePage fetches one page and appends it to the cached
 * list. Both methods share the same cache and LiveData, so a page request after a full load is
 * served from the full list.
 */
package aod.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.aod.domain.model.AodEpisodeListModel
import com.cylara.aod.domain.useCase.GetAodEpisodeUseCase
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import javax.inject.Inject

class AodEpisodeViewModel @Inject constructor(
    private val episodeUseCase: GetAodEpisodeUseCase
) : ViewModel() {

    val episodeListState: MutableLiveData<ViewState<AodEpisodeListModel>> = MutableLiveData()
    /**
     * Keyed by id and kept as long as the ViewModel; no code here removes entries.
     */
    private val episodeCache = HashMap<String, AodEpisodeListModel>()

    fun loadEpisodes(id: String) {
        // A cached id returns at once with ViewData and no loading state, even if the cache was
        // filled by loadEpisodePage and holds only the pages loaded so far.
        if (episodeCache[id] != null) {
            return episodeListState.setValue(ViewData(episodeCache[id]!!))
        }
        episodeListState.value = ViewLoading
        // Offset 0 with count 500 requests the first 500 episodes in a single call.
        episodeUseCase.executeAsync(
            GetAodEpisodeUseCase.Request(
                id = id,
                offset = 0,
                count = 500
            )
        ).subscribeSingle({ episodeList ->

            episodeCache[id] = episodeList
            episodeListState.setValue(ViewData(episodeList))
        }, {
            episodeListState.setValue(ViewError(it.message))
        })
    }

    fun loadEpisodePage(id: String, offset: Int, pageSize: Int) {
        // Serve from cache when the requested offset is already loaded
        if (episodeCache[id] != null) {
            // Example: with 20 cached episodes, offsets 0 to 19 return that page of the cache and
            // offset 20 fetches a new page.
            if (offset < (episodeCache[id]?.episodes?.size ?: 0)) {
                // drop then take slices the cache: with 30 cached episodes, offset 20 and pageSize
                // 20, this yields episodes 20 to 29, only 10 items.
                return episodeListState.setValue(ViewData(AodEpisodeListModel(
                    episodes = episodeCache[id]!!.episodes.drop(offset).take(pageSize),
                    title = episodeCache[id]!!.title
                )))
            }
        }
        // Reached on a cache miss, or when offset is at or past the cached size.
        episodeListState.value = ViewLoading
        episodeUseCase.executeAsync(
            GetAodEpisodeUseCase.Request(
                id = id,
                offset = offset,
                count = pageSize
            )
        ).subscribeSingle({ episodeList ->

            if (episodeCache[id]?.episodes.isNullOrEmpty()) {
                // Runs when the id has no entry or an empty list, so this page becomes the whole
                // cached list.
                episodeCache[id] = episodeList

            } else {
                // Append the new page to the cached episodes
                episodeCache[id] = AodEpisodeListModel(
                    episodes = episodeCache[id]?.episodes?.plus(
                        episodeList.episodes
                    )!!,
                    title = episodeList.title
                )
            }
            // Only the new page is published, not the accumulated cache. Pages are appended in
            // arrival order without checking offset, so cached positions match offsets only when
            // pages load in sequence.
            episodeListState.setValue(ViewData(episodeList))
        }, {
            // Failures leave the cache unchanged.
            episodeListState.setValue(ViewError(it.message))
        })
    }

}
