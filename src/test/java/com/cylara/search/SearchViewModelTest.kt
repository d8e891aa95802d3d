/*
 * Builds SearchViewModel by hand from the module factory functions and runs each search job
 * against the API server started in setUp. The network and preference singletons are initialised
 * before any factory is called. Each test calls a view model method and then reads the matching
 * LiveData through awaitState. awaitState idles the main looper until a non-loading state arrives,
 * then clears the LiveData. That lets the same LiveData be awaited again for the next call in the
 * same test.
 */
package com.cylara.search

import android.os.Looper
import androidx.lifecycle.LiveData
import app.search.inject.AddRecentUseCaseFactory
import app.search.inject.AddRecordUseCaseFactory
import app.search.inject.AddReminderUseCaseFactory
import app.search.inject.DeleteRecentUseCaseFactory
import app.search.inject.GetRecentSearchedUseCaseFactory
import app.search.inject.SearchDataModule
import app.search.inject.SearchLocalDataSourceFactory
import app.search.inject.SearchRemoteDataSourceFactory
import app.search.inject.SearchRepositoryFactory
import app.search.inject.SearchUseCaseFactory
import app.search.inject.SearchUseCaseModule
import app.search.inject.SuggestionsUseCaseFactory
import app.search.presentation.SearchViewModel
import app.search.presentation.SearchViewModelFactoryImpl_Factory
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewState
import com.cylara.AppRun
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.cylara.search.domain.SearchRepository
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchModel
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStandIn

/** Search jobs through SearchViewModel as SearchComponent wires it: use cases, repository, Retrofit, the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    private lateinit var api: ApiStandIn
    private lateinit var viewModel: SearchViewModel

    @Before
    fun setUp() {
        api = AppRun.startServer()
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
        AppPreferences.initPreferences(RuntimeEnvironment.getApplication())
        val data = SearchDataModule()
        // A Provider lambda builds a new repository, with new local and remote sources, each time
        // get is called. Every use case factory receives this same provider.
        val repository = Provider<SearchRepository> {
            SearchRepositoryFactory.provideSearchRepository(data,
                SearchLocalDataSourceFactory.provideLocalDataSource(data), SearchRemoteDataSourceFactory.provideRemoteDataSource(data))
        }
        val useCases = SearchUseCaseModule()
        viewModel = SearchViewModelFactoryImpl_Factory(
            SearchUseCaseFactory.create(useCases, repository), AddRecordUseCaseFactory.create(useCases, repository),
            AddReminderUseCaseFactory.create(useCases, repository), DeleteRecentUseCaseFactory.create(useCases, repository),
            AddRecentUseCaseFactory.create(useCases, repository), GetRecentSearchedUseCaseFactory.create(useCases, repository),
            SuggestionsUseCaseFactory.create(useCases, repository)
        ).get()
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun searchGroupsResultsByKind() {
        // Two searches are awaited on the same searchResult. The second await sees only the new
        // answer because awaitState cleared the first one.
        viewModel.search("world")
        val groups = await<List<SearchModel>>(viewModel.searchResult)
        assertEquals(listOf("Channels", "Coming programmes"), groups.map { it.title })
        assertEquals(listOf("World Report"), groups[0].contents.map { it.name })
        assertEquals(ListViewType.FUTURE_PROGRAM_LIST, groups[1].listType)
        // Every upcoming programme found for "world" has a name starting "World T" and channel
        // number "2".
        assertTrue(groups[1].contents.all { it.name.startsWith("World T") && it.channelNo == "2" })

        viewModel.search("city")
        val vod = await<List<SearchModel>>(viewModel.searchResult).single()
        assertEquals("City Lights" to true, vod.contents.single().name to vod.showMore)
    }

    @Test
    fun groupWithoutListTypeAndANullGroupStillShow() {
        // The route replaces the server's search answer with one group that has no listType,
        // followed by a JSON null element.
        api.route("POST", "v3/common/search/{query}") { _ ->
            val card = JsonObject().apply { addProperty("id", "1001"); addProperty("name", "City Lights"); addProperty("type", 1) }
            val group = JsonObject().apply { add("contents", JsonArray().apply { add(card) }); addProperty("id", "vod"); addProperty("title", "Movies and series") }
            ApiStandIn.Reply.envelope(200, "ok", JsonArray().apply { add(group); add(JsonNull.INSTANCE) })
        }
        viewModel.search("city")
        val groups = await<List<SearchModel>>(viewModel.searchResult)
        assertEquals(listOf("City Lights"), groups[0].contents.map { it.name })
        // Both groups must still come out, each with ListViewType.LIST. That includes the group
        // built from the null element.
        assertEquals(listOf(ListViewType.LIST, ListViewType.LIST), groups.map { it.listType })
    }

    @Test
    fun suggestionsWhileTyping() {
        viewModel.loadSuggestions("wor")
        assertEquals(listOf("World Report", "World Tonight", "World Today"), await<List<String>>(viewModel.suggestions))
        assertTrue(api.requests().contains("GET v3/common/keywords/wor"))
    }

    @Test
    fun recentSearchesAddedListedDeleted() {
        for (word in listOf("city", "sport")) {
            viewModel.search(word)
            // Each search also records its keyword, and the test waits for that save before the
            // next search. This keeps "sport" newer than "city".
            assertEquals(ViewDataComplete, awaitState(viewModel.addRecentResult))
        }
        viewModel.loadRecentSearches()
        // newest first (the preferences may hold keywords of earlier tests after these)
        assertEquals(listOf("sport", "city"), await<List<String>>(viewModel.recentSearches).take(2))

        viewModel.clearRecent("city")
        assertEquals(ViewDataComplete, awaitState(viewModel.clearRecentResult))
        viewModel.loadRecentSearches()
        val recents = await<List<String>>(viewModel.recentSearches)
        assertEquals("sport", recents.first())
        assertTrue("city" !in recents)
    }

    @Test
    fun recordAndReminderFromLiveResult() {
        viewModel.search("goals")
        val programme = await<List<SearchModel>>(viewModel.searchResult).single().contents.first()
        viewModel.addRecord(programme.channelNo, programme.id)
        assertEquals(ViewDataComplete, awaitState(viewModel.addRecordResult))
        viewModel.addReminder(programme.id)
        assertEquals(ViewDataComplete, awaitState(viewModel.addReminderResult))
        val live = api.state().getAsJsonObject("live")
        // The expected record string joins "3/" with the programme id. The reminder stores the id
        // alone.
        assertEquals("3/" + programme.id, live.getAsJsonArray("records").single().asString)
        assertEquals(programme.id, live.getAsJsonArray("reminders").single().asString)
    }

    /**
     * A state that is not ViewData, such as an error, fails the test with that state in the
     * message.
     */
    private fun <T> await(state: LiveData<out ViewState<*>>): T {
        val s = awaitState(state)
        @Suppress("UNCHECKED_CAST")
        return (s as? ViewData<T> ?: throw AssertionError("no data: $s")).data
    }

    /** Idles the main looper until the state holds an answer (not loading). */
    private fun awaitState(state: LiveData<out ViewState<*>>): ViewState<*> {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = state.value
            // null means no answer yet, and ViewLoading is skipped. Any other state, including an
            // error or ViewDataComplete, is returned.
            if (v != null && v !is com.cylara.core.base.ViewLoading) {
                (state as? androidx.lifecycle.MutableLiveData<*>)?.value = null
                return v
            }
            Thread.sleep(20)
        }
        throw AssertionError("no answer: " + state.value)
    }
}
