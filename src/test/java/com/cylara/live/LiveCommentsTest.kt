package com.cylara.live

import androidx.lifecycle.Observer
import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSourceImpl
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.live.domain.useCase.CommentingUseCase
import com.cylara.live.presentation.commenting.CommentingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live comments: one viewer sends a comment, another viewer of the channel gets it over the websocket while observing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveCommentsTest {
    /**
     * Pointing ShadowLog.stream at System.out prints the app's Log output with the test's output.
     */
    @Before fun setUp() { org.robolectric.shadows.ShadowLog.stream = System.out; LiveEnv.start() }
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun aSentCommentReachesTheOtherViewers() {
        val watcher = CommentingViewModel(CommentingUseCase(CommentingRemoteDataSourceImpl()))
        watcher.initArgs("101")
        val got = mutableListOf<SocketResponseModel>()
        val observer = Observer<SocketResponseModel> { got.add(it) }
        // observeForever keeps the LiveData active without a lifecycle owner; the observer is
        // removed at the end.
        watcher.socketLiveData.observeForever(observer)
        LiveEnv.until { LiveEnv.api.state().toString().isNotEmpty() && stubsReady() }
        val sender = CommentingViewModel(CommentingUseCase(CommentingRemoteDataSourceImpl()))
        sender.initArgs("101")
        sender.sendComment("سلام")
        LiveEnv.until { got.isNotEmpty() }
        // The first response must be a Comment; any other SocketResponseModel subtype fails the
        // cast.
        assertEquals("سلام", (got[0] as SocketResponseModel.Comment).comment)
        watcher.socketLiveData.removeObserver(observer)
    }

    private fun stubsReady() = stubs.api.LiveCommentSocket.listeners("101") > 0
}
