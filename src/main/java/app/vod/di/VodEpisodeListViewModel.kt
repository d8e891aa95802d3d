/*
 * Loads episode lists for a VOD item and keeps them in a per-id in-memory cache owned by the view
 * model. loadEpisodes fetches up to 500 episodes from offset 0 in one request. loadEpisodePage
 * fetches pages and grows the same cache entry, so both share hits for an id. A cache hit
 * publishes ViewData at once, with no ViewLoading step.
 */
package app.vod.di

import app.core.util.subscribeSingle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.vod.domain.model.VodEpisodeListModel
import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase
import javax.inject.Inject

class VodEpisodeListViewModel
@Inject constructor(
    private val episodeUseCase: GetVodEpisodeUseCase,
) : ViewModel() {

    val episodeListState = MutableLiveData<ViewState<VodEpisodeListModel?>>()
    // Keyed by content id. Entries are only replaced or extended, never removed.
    private val episodeCache = HashMap<String, VodEpisodeListModel>()
    fun loadEpisodes(id: String) {
        episodeCache[id]?.let {
            episodeListState.value = ViewData(it)
            return
        }
        episodeListState.value = ViewLoading
        episodeUseCase.executeAsync(GetVodEpisodeUseCase.Request(id, 0, 500)).subscribeSingle(success = {
                episodeCache[id] = it
                episodeListState.value = ViewData(it)
            }) {
            episodeListState.value = ViewError(it.message)
        }
    }

    // A cache hit depends on offset alone. With 20 cached episodes, offset 10 returns the requested
    // page from memory, while offset 20 fetches.
    fun loadEpisodePage(id: String, offset: Int, limit: Int) {
        // Serve from cache when the requested offset is already loaded
        episodeCache[id]?.takeIf { offset < it.episodes.orEmpty().size }?.let {
            // Builds a new model with the cached title, so the cache entry itself is not cut down
            // to the page.
            episodeListState.value = ViewData(
                VodEpisodeListModel(it.episodes.orEmpty().drop(offset).take(limit), it.title)
            )
            return
        }
        episodeListState.value = ViewLoading
        episodeUseCase.executeAsync(GetVodEpisodeUseCase.Request(id, offset, limit)).subscribeSingle(success = {
                if (episodeCache[id]?.episodes.isNullOrEmpty()) {
                    episodeCache[id] = it
                } else {
                    // Append the new page to the cached episodes
                    episodeCache[id] = VodEpisodeListModel(
                        episodeCache[id]?.episodes?.plus(it.episodes)!!, it.title
                    )
                }
                episodeListState.value = ViewData(it)
            }) {
            episodeListState.value = ViewError(it.message)
        }
    }
}
