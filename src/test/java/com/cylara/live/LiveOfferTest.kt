/*
 * Checks that a game message published on the current channel's socket shows a game offer on the
 * live home, and that the offer's Play button opens the question list. The socket server is
 * started once for the class, and its address is passed to the app through LIVE_WS_URL_PROPERTY
 * before any activity exists. Each test signs a user in, opens the live tab through LiveTabTest,
 * waits for both of channel 101's sockets, and then publishes. The second test also recreates the
 * activity, as a rotation does, before tapping Play.
 */
package com.cylara.live

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.cylara.AppRun
import com.cylara.KeyStoreTest
import com.cylara.R
import com.cylara.gamification.questionlist.QuestionListFragment
import com.cylara.live.presentation.commenting.LIVE_WS_URL_PROPERTY
import com.cylara.touch
import com.cylara.user.UserEnv
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.LiveCommentSocket

/** The live home's game offer: the current channel's socket brings it, its Play opens the game. */
@RunWith(RobolectricTestRunner::class)
class LiveOfferTest : KeyStoreTest() {
    companion object {
        /**
         * The property is set before any test builds MainActivity, so the app's sockets connect to
         * this server.
         */
        @BeforeClass @JvmStatic fun server() { System.setProperty(LIVE_WS_URL_PROPERTY, LiveCommentSocket.start(0)) }
        @AfterClass @JvmStatic fun stop() { AppRun.api.stop(); LiveCommentSocket.stop() }
    }

    @Test
    fun gameOfferOfTheChannelOpensTheGame() {
        UserEnv.start()
        val main = LiveTabTest.liveTab()
        val home = LiveTabTest.homeView(main)
        // the channel's comments and its game offers each keep a socket open on it
        AppRun.need("the comments' and offers' sockets on channel 101") { LiveCommentSocket.listeners("101").takeIf { it >= 2 } }
        LiveCommentSocket.publish("101", """{"message_type":"game","title":"Quiz time","description":"Answer and win points.","link":"cylara://gamification/games/2","image_url":""}""")
        // AppRun.need keeps trying until the block returns non-null. The offer fragment is found
        // by its tag and is accepted only once its view shows the published title.
        val offer = AppRun.need("the offer's title") { home.childFragmentManager.findFragmentByTag("gameOffer")?.view?.takeIf { "Quiz time" in AppRun.texts(it) } }
        AppRun.touch(offer.findViewById<View>(R.id.btnPlay)!!)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val game = AppRun.need("the game's list") { (host.childFragmentManager.primaryNavigationFragment as? QuestionListFragment)?.view?.takeIf { "General knowledge" in AppRun.texts(it) } }
        assertTrue(AppRun.texts(game).toString(), "General knowledge" in AppRun.texts(game))
        // After Play, the offer fragment must also be gone from the home, so opening the game
        // dismisses the offer.
        assertTrue(home.childFragmentManager.findFragmentByTag("gameOffer") == null)
    }

    @Test
    fun gameOfferStillOpensTheGameAfterARotation() {
        UserEnv.start()
        val home = LiveTabTest.homeView(LiveTabTest.liveTab())
        AppRun.need("the comments' and offers' sockets on channel 101") { LiveCommentSocket.listeners("101").takeIf { it >= 2 } }
        LiveCommentSocket.publish("101", """{"message_type":"game","title":"Quiz time","description":"Answer and win points.","link":"cylara://gamification/games/2","image_url":""}""")
        AppRun.need("the offer's title") { home.childFragmentManager.findFragmentByTag("gameOffer")?.view?.takeIf { "Quiz time" in AppRun.texts(it) } }
        // recreate destroys and rebuilds MainActivity, so the offer is looked up again in the new
        // activity's home rather than through the old view.
        val main = LiveTabTest.controller.recreate().get()
        val offer = AppRun.need("the offer's title again") { LiveTabTest.homeView(main).childFragmentManager.findFragmentByTag("gameOffer")?.view?.takeIf { "Quiz time" in AppRun.texts(it) } }
        AppRun.touch(offer.findViewById<View>(R.id.btnPlay)!!)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppRun.need("the game's list") { (host.childFragmentManager.primaryNavigationFragment as? QuestionListFragment)?.view?.takeIf { "General knowledge" in AppRun.texts(it) } }
    }
}
