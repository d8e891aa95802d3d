package com.cylara.live

import android.view.View
import android.widget.EditText
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.R
import com.cylara.live.domain.useCase.CommentingUseCase
import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSourceImpl
import com.cylara.live.presentation.commenting.CommentingViewModel
import com.cylara.live.presentation.commenting.LIVE_WS_URL_PROPERTY
import com.petersamokhin.android.floatinghearts.HeartsView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.api.LiveCommentSocket

/** Live comments on the live tab: the current channel's comments arrive over the websocket, Latin letters are refused, a comment is sent and shown, a like shows hearts. */
@RunWith(RobolectricTestRunner::class)
class LiveCommentingViewTest {
    companion object {
        @BeforeClass @JvmStatic fun server() {
            AppRun.startServer()
            System.setProperty(LIVE_WS_URL_PROPERTY, LiveCommentSocket.start(0))
        }
        @AfterClass @JvmStatic fun stop() { AppRun.api.stop(); LiveCommentSocket.stop() }
    }

    @Test
    fun liveTabCommentsArriveAreSentAndLikesShowHearts() {
        val main = LiveTabTest.liveTab()
        AppRun.idleUntil { LiveCommentSocket.listeners("101") > 0 }
        val root = main.window.decorView

        // another viewer of the channel comments: it arrives over the websocket
        val other = CommentingViewModel(CommentingUseCase(CommentingRemoteDataSourceImpl()))
        other.initArgs("101")
        other.sendComment("درود")
        AppRun.idleUntil { "درود" in AppRun.texts(root) }
        assertTrue(AppRun.texts(root).toString(), "درود" in AppRun.texts(root))

        val input = main.findViewById<EditText>(R.id.comment)!!
        // a finger scrolls the live tab down to the comments' input row
        main.findViewById<View>(R.id.commentView)!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        input.setText("hello")
        AppRun.touch(main.findViewById<View>(R.id.send)!!)
        assertEquals("Please write in Persian.", ShadowToast.getTextOfLatestToast())
        assertEquals("hello", input.text.toString())

        input.setText("سلام")
        AppRun.touch(main.findViewById<View>(R.id.send)!!)
        AppRun.idleUntil { AppRun.api.requests().count { it == "POST v3/comment/comment/send" } == 2 }
        assertTrue(AppRun.texts(root).toString(), "سلام" in AppRun.texts(root))
        assertEquals(2, AppRun.api.requests().count { it == "POST v3/comment/comment/send" })

        // the reactions open from their button
        AppRun.touch(main.findViewById<View>(R.id.showEmojies)!!)
        AppRun.touch(main.findViewById<View>(R.id.like)!!)
        AppRun.idleUntil { main.findViewById<HeartsView>(R.id.heartsView)!!.count > 0 }
        assertEquals(1, main.findViewById<HeartsView>(R.id.heartsView)!!.count)
    }
}
