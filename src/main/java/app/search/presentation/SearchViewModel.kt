/*
 * Holds the search screen's state in LiveData fields, each written by one method that runs a use
 * case asynchronously and posts a ViewState from its success or error callback. search is the main
 * path: it logs the raw query, converts its digits, stores it as a recent search through
 * addRecent, sets searchResult to loading, then replaces that with results or an error. The other
 * methods each fill only their own field.
 */
package app.search.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import app.core.util.toEnglishDigits
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.search.domain.model.SearchModel
import com.cylara.search.domain.useCase.GetRecentSearchedUseCase
import com.cylara.search.domain.useCase.SearchAddRecentUseCase
import com.cylara.search.domain.useCase.SearchAddRecordUseCase
import com.cylara.search.domain.useCase.SearchAddReminderUseCase
import com.cylara.search.domain.useCase.SearchDeleteRecentUseCase
import com.cylara.search.domain.useCase.SearchSuggestionsUseCase
import com.cylara.search.domain.useCase.SearchUseCase
import ir.dorravo.Metrix
import java.util.HashMap
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val addRecordUseCase: SearchAddRecordUseCase,
    private val addReminderUseCase: SearchAddReminderUseCase,
    private val clearRecentUseCase: SearchDeleteRecentUseCase,
    private val addRecentUseCase: SearchAddRecentUseCase,
    private val getRecentsUseCase: GetRecentSearchedUseCase,
    private val searchSuggestionsUseCase: SearchSuggestionsUseCase
) : ViewModel() {

    /**
     * Of all the fields, only this one is set to ViewLoading before its request. It then moves to
     * a ViewData list or to a ViewError without a message.
     */
    val searchResult: MutableLiveData<ViewState<List<SearchModel>>> = MutableLiveData()
    val suggestions = SingleLiveEvent<ViewState<List<String>>>()
    val recentSearches = SingleLiveEvent<ViewState<List<String>>>()
    val clearRecentResult = SingleLiveEvent<ViewState<Boolean>>()
    val addRecentResult = SingleLiveEvent<ViewState<Boolean>>()
    val addReminderResult = SingleLiveEvent<ViewState<Boolean>>()
    val addRecordResult = SingleLiveEvent<ViewState<Boolean>>()


    fun addRecent(keyWord: String) {
        addRecentUseCase.executeAsync(keyWord).subscribeCompletable({
            addRecentResult.value = ViewDataComplete
        }) {
            // The error carries the throwable's message, which may be null. loadRecentSearches,
            // search and loadSuggestions post ViewError() without any message.
            addRecentResult.value = ViewError(it.message)
        }
    }

    fun addRecord(channelNo: String, programId: String) {
        addRecordUseCase.executeAsync(Pair(channelNo, programId))
            .subscribeCompletable({
                // On success, observers receive ViewData(true) and then ViewDataComplete.
                // addRecent and clearRecent post only ViewDataComplete.
                addRecordResult.value = ViewData(true)
                addRecordResult.value = ViewDataComplete
            }) {
                addRecordResult.value = ViewError(it.message)
            }
    }

    fun addReminder(id: String) {
        addReminderUseCase.executeAsync(id).subscribeCompletable({
            addReminderResult.value = ViewData(true)
            addReminderResult.value = ViewDataComplete

        }) {
            addReminderResult.value = ViewError(it.message)
        }
    }

    fun clearRecent(keyWord: String) {
        clearRecentUseCase.executeAsync(keyWord).subscribeCompletable({
            clearRecentResult.value = ViewDataComplete
        }) {
            clearRecentResult.value = ViewError(it.message)
        }
    }

    fun loadRecentSearches() {
        getRecentsUseCase.executeAsync(Unit).subscribeSingle({
            recentSearches.value = ViewData(it)
        }) {
            recentSearches.value = ViewError()
        }
    }

    fun search(word: String) {

        // Tracking gets the word exactly as typed, before digit conversion. addRecent and the
        // search both receive the converted keyWord.
        trackSearch(word)
        val keyWord = word.toEnglishDigits()

        // addRecent starts without being awaited and reports only to addRecentResult, so a failure
        // to store the recent search does not stop the search below.
        addRecent(keyWord)
        searchResult.value = ViewLoading
        searchUseCase.executeAsync(keyWord).subscribeSingle({
            searchResult.value = ViewData(it)
        }) {
            searchResult.value = ViewError()
        }
    }

    private fun trackSearch(word: String) {
        val metrixCustomEvent = HashMap<String, String>()
        metrixCustomEvent["query"] = word
        // The event's parameter map holds a single "query" entry.
        Metrix.newEvent("hbben", metrixCustomEvent)
    }

    /**
     * The word is passed on unchanged, unlike search, which converts its digits first.
     */
    fun loadSuggestions(word: String) {
        searchSuggestionsUseCase.executeAsync(word).subscribeSingle({
            suggestions.value = ViewData(it)
        }) {
            suggestions.value = ViewError()
        }
    }
}
