/*
 * Serves a season's episodes either from an in-memory cache keyed by id or from
 * GetVodEpisodeUseCase, and reports Loading, Data or Error through viewState. The one-argument
 * overload fetches up to 500 episodes from offset 0 and marks the id complete, so later calls
 * reuse the cache. The paged overload serves slices of the cache, or fetches a page and appends
 * it. When it starts a fresh cache entry it drops the complete mark. Both overloads write the same
 * cache, so the order of calls decides what each one finds.
 */
package com.cylara.vod.presentation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribeWithResult
import com.cylara.vod.domain.model.VodEpisodeListModel
import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase
import javax.inject.Inject

class EpisodeViewModel @Inject constructor(
    private val getVodEpisodeUseCase : GetVodEpisodeUseCase
) : ViewModel() {

    val viewState = MutableLiveData<ViewState<VodEpisodeListModel>>()
    /**
     * Values are nullable, and both overloads treat a null entry the same as a missing key.
     */
    private val seasonsContents = HashMap<String, VodEpisodeListModel?>()
    /** Ids whose cached entry was stored by the first overload. */
    private val completeIds = HashSet<String>()

    fun episodeList(id : String) {
        // A cached entry is reused only when this overload stored it. A partial list cached by the
        // paged overload is fetched again here.
        if(seasonsContents[id] != null && id in completeIds){
            viewState.value = ViewData(seasonsContents[id]!!)
        }else {
            viewState.value = ViewLoading
            getVodEpisodeUseCase
                .executeAsync(
                    GetVodEpisodeUseCase.Request(
                    id = id,
                    offset = 0,
                    limit = 500)
                )
                .subscribeWithResult(
                    onSuccess = {
                        seasonsContents[id] = it
                        completeIds.add(id)
                        viewState.value = ViewData(it)
                    },
                    onError = {
                        viewState.value = ViewError(it.message)
                    }
                )
        }
    }

    fun episodeList(id : String , offset : Int , limit : Int) {

        // The cache is used only when offset falls inside the episodes already held. For example,
        // with 20 cached, offset 10 is served from the cache, while offset 20 fetches. Only the
        // requested page of the cached episodes is sent to the view.
        if (seasonsContents[id] != null && offset < (seasonsContents[id]?.episodes?.size ?: 0)) {
            val cached = seasonsContents[id]!!
            viewState.value = ViewData(
                VodEpisodeListModel(cached.episodes?.drop(offset)?.take(limit)!!, cached.title)
            )
        } else {
            viewState.value = ViewLoading
            // On success the view receives only the fetched page, not the whole list built up in
            // the cache.
            getVodEpisodeUseCase
                .executeAsync(GetVodEpisodeUseCase.Request(id, offset, limit))
                .subscribeWithResult(
                    onSuccess = {

                        if (!seasonsContents[id]?.episodes.isNullOrEmpty()) {
                            // Pages are appended at the end whatever their offset, so the cache
                            // lines up with offsets only when pages are requested in order. The
                            // title is taken from the newest page. An id that is already marked
                            // complete stays complete after this append.
                            seasonsContents[id] = VodEpisodeListModel(
                                seasonsContents[id]?.episodes?.plus(it.episodes)!!,
                                it.title
                            )
                        } else {
                            // This page becomes the whole cache entry. Removing the complete mark
                            // makes the one-argument overload fetch the full list instead of
                            // reusing this partial one.
                            seasonsContents[id] = it
                            completeIds.remove(id)
                        }

                        viewState.value = ViewData(it)

                    },
                    onError = {
                        viewState.value = ViewError(it.message)
                    }
                )
        }
    }
}
