/*
 * Loads episodes for a key through GetEpisodesUseCase and publishes them as ViewState in
 * currentEpisodes. Each successful list is cached in memory by key for the ViewModel's lifetime. A
 * repeat call for a cached key republishes the stored list without loading again.
 */
package com.cylara.vod.presentation.episodList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.handleResponse
import com.cylara.vod.domain.model.Content
import com.cylara.vod.domain.useCase.GetEpisodesUseCase
import javax.inject.Inject

class EpisodeListViewModel @Inject constructor(
        private val vodUseCase: GetEpisodesUseCase
) : ViewModel() {

    /**
     * Keyed only by the key argument, not by id.
     */
    private val episodes = HashMap<Int, List<Content>>()

    private val _currentEpisodes: MutableLiveData<ViewState<List<Content>>> = MutableLiveData()
    val currentEpisodes: LiveData<ViewState<List<Content>>> = _currentEpisodes

    fun getEpisodes(id: String, key: Int) {
        // An empty cached list counts as missing, so an empty result is fetched again on the next
        // call.
        if (episodes[key].isNullOrEmpty()) {
            _currentEpisodes.value = ViewLoading
            handleResponse(
                    vodUseCase.executeAsync(GetEpisodesUseCase.Request(id, key)),
                    {
                        episodes[key] = it
                        _currentEpisodes.value = ViewData(it)
                    },
                    {
                        // Failures are not cached, so the next call for this key tries the load
                        // again.
                        _currentEpisodes.value = ViewError(it.message)
                    }
            )
        }
        else {
            _currentEpisodes.value = ViewData(episodes[key]!!)
        }
    }


}
