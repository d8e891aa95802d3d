/*
 * Builds the AOD home view model from the shared AodEnv's get-home use case and repository, waits
 * on its state for the first loaded home, then checks the rows' titles and order, the slider's
 * view type and contents, the genre row's list type, the page counter and the request sent.
 */
package com.cylara.aod

import aod.home.AodHomeViewModel
import com.cylara.aod.domain.model.BaseAodHomeModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType
import com.cylara.AppServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AOD home: the view model loads the rows of the audio home from the stand-in through the use case, repository and Retrofit. */
@RunWith(RobolectricTestRunner::class)
class AodHomeViewModelTest : AppServerTest() {
    private val env = AodEnv()

    @Test
    fun homeLoadsRows() {
        val viewModel = AodHomeViewModel(env.useCases.provideGetHomeUseCase(env.repository))
        val home = env.await<BaseAodHomeModel>(viewModel.state)
        assertEquals(listOf("Featured audio", "Audio genres", "New albums", "Audio categories"), home.result.map { it.title })
        assertEquals(ViewType.SLIDER, home.result[0].viewType)
        assertEquals(listOf("Night Songs", "City Talks"), home.result[0].contents.map { it.name })
        assertEquals(ListViewType.GENRE_LIST, home.result[1].type)
        // After one load the page reads 1, and the filter keeps only AOD requests, so a second
        // home fetch would make the list longer than one entry and fail the last check.
        assertEquals(1, viewModel.page)
        assertEquals(listOf("GET v3/vodaod/audio/home/1/0/5"), env.api.requests().filter { "vodaod" in it })
    }
}
