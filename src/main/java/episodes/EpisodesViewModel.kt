/*
 * Fetches episode pages through the use case and exposes the outcome as LiveData of loading, data
 * or error states, reusing fetched pages from an in-memory map keyed by page number.
 */
package episodes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeSingle
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.vod.domain.model.Content
import com.cylara.vod.domain.useCase.GetEpisodesUseCase
import javax.inject.Inject

class EpisodesViewModel @Inject constructor(private val vodUseCase: GetEpisodesUseCase) : ViewModel() {


    private val mutableState = MutableLiveData<ViewState<List<Content>>>()
    val state: LiveData<ViewState<List<Content>>> = mutableState

    private val episodesCache = HashMap<Int, List<Content>>()

    fun loadEpisodes(id: String, pageNo: Int) {

        // A missing or empty cached page counts as a miss, so an empty result is requested again
        // on every call.
        if (!episodesCache[pageNo].isNullOrEmpty()) {
            mutableState.value = ViewData(episodesCache[pageNo]!!)
            return
        }

        mutableState.value = ViewLoading
        vodUseCase.executeAsync(GetEpisodesUseCase.Request(id, pageNo))
            .subscribeSingle(
                {
                    episodesCache[pageNo] = it
                    mutableState.value = ViewData(it)
                },
                {
                    // Only the throwable's message reaches the view, and that message may be null.
                    mutableState.value = ViewError(it.message)
                }
            )
    }

}
