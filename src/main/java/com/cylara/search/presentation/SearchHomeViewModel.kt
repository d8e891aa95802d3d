/*
 * Drives the search screen: every public method runs use cases through CallbackHelper and posts
 * the outcome to a LiveData as a ViewState (ViewLoading, ViewData, ViewDataComplete or ViewError).
 * Search results go to a MutableLiveData, while suggestions, recents and the add or delete actions
 * use SingleLiveEvent fields. search also logs the raw query through Metrix. It starts saving the
 * normalized query as a recent entry before it starts the lookup, so one call updates both
 * viewStateAddRecents and viewStateSearch.
 */
package com.cylara.search.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import com.cylara.core.helper.QueryUtils
import com.cylara.search.domain.model.SearchModel
import com.cylara.search.domain.useCase.GetRecentSearchedUseCase
import com.cylara.search.domain.useCase.SearchAddRecentUseCase
import com.cylara.search.domain.useCase.SearchAddRecordUseCase
import com.cylara.search.domain.useCase.SearchAddReminderUseCase
import com.cylara.search.domain.useCase.SearchDeleteRecentUseCase
import com.cylara.search.domain.useCase.SearchSuggestionsUseCase
import com.cylara.search.domain.useCase.SearchUseCase

import ir.dorravo.Metrix

import javax.inject.Inject

class SearchHomeViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val addRecordUseCase: SearchAddRecordUseCase,
    private val addReminderUseCase: SearchAddReminderUseCase,
    private val clearRecentUseCase: SearchDeleteRecentUseCase,
    private val addRecentUseCase: SearchAddRecentUseCase,
    private val getRecentsUseCase: GetRecentSearchedUseCase,
    private val searchSuggestionsUseCase: SearchSuggestionsUseCase
) : ViewModel() {

    val viewStateSearch = MutableLiveData<ViewState<List<SearchModel>>>()
    val viewStateSearchSuggestions = SingleLiveEvent<ViewState<List<String>>>()
    val viewStateRecents = SingleLiveEvent<ViewState<List<String>>>()
    val viewStateDeleteRecents = SingleLiveEvent<ViewState<Boolean>>()
    val viewStateAddRecents = SingleLiveEvent<ViewState<Boolean>>()
    val viewStateAddReminder = SingleLiveEvent<ViewState<Boolean>>()
    val viewStateAddRecord = SingleLiveEvent<ViewState<Boolean>>()

    private fun sendSearchAnalyticsEvent(word: String) {
        // The props map carries the query exactly as typed, before normalization.
        val props = hashMapOf(
            "query" to word
        )
        Metrix.newEvent("hbben", props)
    }

    fun addRecent(keyWord: String) {
        CallbackHelper.subscribeCompletable(addRecentUseCase.executeAsync(keyWord), {
            viewStateAddRecents.value = ViewDataComplete
        }, {
            viewStateAddRecents.value = ViewError(it.message)
        })
    }

    fun addRecord(channelNo: String, programId: String) {
        CallbackHelper.subscribeCompletable(
            addRecordUseCase.executeAsync(Pair(channelNo, programId)),
            {
                // On success this posts ViewData(true) and then ViewDataComplete; addReminder does
                // the same, whereas addRecent and deleteRecent post only ViewDataComplete.
                viewStateAddRecord.value = ViewData(true)
                viewStateAddRecord.value = ViewDataComplete
            }, {
                viewStateAddRecord.value = ViewError(it.message)
            })
    }

    fun addReminder(id: String) {
        CallbackHelper.subscribeCompletable(
            addReminderUseCase.executeAsync(id),
            {
                viewStateAddReminder.value = ViewData(true)
                viewStateAddReminder.value = ViewDataComplete
            }, {
                viewStateAddReminder.value = ViewError(it.message)
            })
    }

    fun deleteRecent(keyWord: String) {
        CallbackHelper.subscribeCompletable(clearRecentUseCase.executeAsync(keyWord), {
            viewStateDeleteRecents.value = ViewDataComplete
        }, {
            viewStateDeleteRecents.value = ViewError(it.message)
        })
    }

    fun getRecents() {
        CallbackHelper.subscribe(getRecentsUseCase.executeAsync(Unit), {
            viewStateRecents.value = ViewData(it)
        }, {
            // Failures here post ViewError() without the exception message, unlike the add and
            // delete actions, which pass it.message.
            viewStateRecents.value = ViewError()
        })
    }

    fun search(word: String) {
        sendSearchAnalyticsEvent(word)

        // The query is normalized once and used both for the recent entry and for the lookup, so
        // recents and results share the same query text.
        val query = QueryUtils.normalizeQuery(word)

        addRecent(query)

        // Loading is posted before subscribing so the view can show progress until ViewData or
        // ViewError replaces it.
        viewStateSearch.value = ViewLoading
        CallbackHelper.subscribe(searchUseCase.executeAsync(query), {
            viewStateSearch.value = ViewData(it)
        }, {
            viewStateSearch.value = ViewError()
        })
    }

    fun suggestions(word: String) {
        // Suggestions use the word as given, without the normalization that search applies. They
        // also add no recent entry and log no event.
        CallbackHelper.subscribe(searchSuggestionsUseCase.executeAsync(word), {
            viewStateSearchSuggestions.value = ViewData(it)
        },{
            viewStateSearchSuggestions.value = ViewError()
        })
    }
}
