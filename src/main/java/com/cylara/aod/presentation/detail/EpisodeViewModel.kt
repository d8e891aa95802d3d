/*
 * Loads a season's episode list by id through GetAodEpisodeUseCase and publishes it on viewState,
 * caching results in memory per id. Each fetch first emits ViewLoading, then ViewData on success
 * or ViewError with the throwable's message. Ids already cached are answered at once, with no
 * loading state and no request.
 */
package com.cylara.aod.presentation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.aod.domain.model.AodEpisodeListModel
import com.cylara.aod.domain.useCase.GetAodEpisodeUseCase
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribe
import javax.inject.Inject

class EpisodeViewModel @Inject constructor(
    private val getAodEpisodeUseCase: GetAodEpisodeUseCase
) : ViewModel() {

    val viewState = MutableLiveData<ViewState<AodEpisodeListModel>>()

    /**
     * Cache shared by both overloads, so an entry stored by one is served by the other; entries
     * are only added or replaced, never removed.
     */
    private val seasonsContents: HashMap<String, AodEpisodeListModel> = hashMapOf()

    fun episodeList(id: String) {
        if (seasonsContents[id] != null) {
            viewState.value = ViewData(seasonsContents[id]!!)
            return
        } else {
            viewState.value = ViewLoading
            // Fetches the whole season as one request, from offset 0 with a limit of 500, and
            // caches the result on success.
            subscribe(
                getAodEpisodeUseCase.executeAsync(GetAodEpisodeUseCase.Request(id, 0, 500)),
                {
                    seasonsContents[id] = it
                    viewState.value = ViewData(it)
                },
                {
                    viewState.value = ViewError(it.message)
                }
            )
        }
    }

    /**
     * Paged load, served from the cache only when offset falls inside the episodes already cached;
     * e.g. with 20 cached, offset 10 re-emits all 20, while offset 20 fetches the next page.
     */
    fun episodeList(id: String, offset: Int, limit: Int) {
        if (seasonsContents.get(id) != null
            && offset < seasonsContents.get(id)?.episodes?.size ?: 0
        ) {
            viewState.value = ViewData(seasonsContents[id]!!)
            return
        } else {
            viewState.value = ViewLoading
            subscribe(
                getAodEpisodeUseCase.executeAsync(GetAodEpisodeUseCase.Request(id, offset, limit)),
                {
                    // Append the new page to the cached episodes of this season
                    if (seasonsContents.get(id)?.episodes.isNullOrEmpty()) {
                        seasonsContents[id] = it
                    } else {
                        seasonsContents[id] = AodEpisodeListModel(
                            seasonsContents.get(id)?.episodes?.plus((it.episodes))!!,
                            it.title
                        )
                    }
                    // Emits only the page just received, while the cache keeps the merged list.
                    viewState.value = ViewData(it)
                },
                {
                    viewState.value = ViewError(it.message)
                }
            )
        }

    }

}
