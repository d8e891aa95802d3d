package com.cylara.live

import android.widget.EditText
import app.commenting.CommentingFragment
import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.live.presentation.commenting.LIVE_WS_URL_PROPERTY
import com.petersamokhin.android.floatinghearts.HeartsView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.api.LiveCommentSocket

/** The live-comment view: Latin letters are refused, a comment is sent and shown, a like shows hearts. */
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
    fun commentsAreSentShownAndLikesShowHearts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, CommentingFragment.newInstance("101")).commitNow()
        AppRun.idleUntil { LiveCommentSocket.listeners("101") > 0 }
        val root = main.window.decorView
        val input = main.findViewById<EditText>(R.id.comment)!!

        input.setText("hello")
        main.findViewById<android.view.View>(R.id.send)!!.performClick()
        assertEquals("Please write in Persian.", ShadowToast.getTextOfLatestToast())
        assertEquals("hello", input.text.toString())

        input.setText("سلام")
        main.findViewById<android.view.View>(R.id.send)!!.performClick()
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/comment/comment/send") }
        assertTrue(AppRun.texts(root).toString(), "سلام" in AppRun.texts(root))
        assertEquals(1, AppRun.api.requests().count { it == "POST v3/comment/comment/send" })

        main.findViewById<android.view.View>(R.id.like)!!.performClick()
        AppRun.idleUntil { main.findViewById<HeartsView>(R.id.heartsView)!!.count > 0 }
        assertEquals(1, main.findViewById<HeartsView>(R.id.heartsView)!!.count)
    }
}
