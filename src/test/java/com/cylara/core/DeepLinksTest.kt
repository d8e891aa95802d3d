/*
 * Checks that each link string built by the app's link builders resolves to the expected
 * destination in the navigation graph that MainActivity actually inflates. The test starts the
 * real activity, takes the graph from its NavHostFragment, and asks that graph's destinations
 * which one accepts each link. A mismatch or an unmatched link fails, and the failure message
 * names the offending link.
 */
package com.cylara.core

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.config2.ContentLinks
import app.config2.DeepLinkBuilder
import app.config2.DeepLinks
import app.config2.PaymentUrls
import app.config2.ShowLinks
import app.config2.WebLinks
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each link the screens build lands on the destination of MainActivity's nav graph that declares it. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest : AppServerTest() {
    /**
     * Returns the id of the first direct child of the graph whose hasDeepLink accepts the parsed
     * link. If no child accepts it, the result is null, and the assertion then reports null
     * against the expected id.
     */
    private fun target(graph: NavGraph, link: String): Int? =
        graph.firstOrNull { it.hasDeepLink(Uri.parse(link)) }?.id

    @Test
    fun linksLandOnTheirScreens() {
        // AppRun.start hands back the started activity with a general type, so the result is cast
        // to reach its supportFragmentManager.
        val activity = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        // Taking the graph from the live NavController tests the graph the activity really set up,
        // not a separately inflated copy.
        val graph = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.graph
        // Keys are link strings, so if two builders produce the same string, mapOf keeps only the
        // later pair and checks the link once. The channelLink and ShareUrls.channelUrl entries
        // both expect live_channel, so that case cannot change the outcome.
        val expected = mapOf(
            DeepLinks.detailLink("12") to R.id.vod_detail,
            DeepLinks.showMoreLink("7", "GENRE_LIST", "Drama & more") to R.id.vod_list,
            DeepLinks.crewDetail("5") to R.id.vod_crew,
            DeepLinks.seasonList("12", 3) to R.id.vod_seasons,
            DeepLinks.filter() to R.id.vod_filter,
            DeepLinks.channelLink("3") to R.id.live_channel,
            DeepLinks.programLink("9") to R.id.live_program,
            WebLinks.playlistLink("4") to R.id.aod_detail,
            deeplink.Config.aodSeasonUrl("4", "Season 1") to R.id.aod_episodes,
            deeplink.Config.crewUrl("7") to R.id.aod_crew,
            WebLinks.categoryListLink("8", "CATEGORY_INNER_LIST", "Talk") to R.id.aod_list,
            WebLinks.filterLink() to R.id.aod_filter,
            WebLinks.archiveLink("3") to R.id.live_archive,
            ShowLinks.detailLink("9") to R.id.live_program,
            ContentLinks.contentLink("{\"id\":\"1\"}") to R.id.live_clips,
            ContentLinks.externalLink() to R.id.live_all_channels,
            DeepLinkBuilder.buildUri("6", 300, true) to R.id.game_question,
            DeepLinkBuilder.questionLink("6", "1") to R.id.game_question,
            DeepLinkBuilder.build("2") to R.id.game_reward,
            DeepLinkBuilder.historyLink("1") to R.id.game_history,
            DeepLinkBuilder.defaultDeepLink() to R.id.nav_gamification,
            PaymentUrls.INSTANCE.packagesUrl(true) to R.id.payment_packages,
            PaymentUrls.INSTANCE.productPackagesUrl() to R.id.payment_product_packages,
            navigation.AppLinks.pointPackagesUrl(true) to R.id.payment_all_packages,
            deeplink.LiveLinks.live("3", "44", "1") to R.id.live_detail,
            config.ShareUrls.channelUrl("3") to R.id.live_channel,
            config.ConfigLinks.settingLink() to R.id.user_setting,
            config.ConfigLinks.userSpaceLink() to R.id.user_space,
            config.ConfigLinks.reminderListLink() to R.id.user_reminders,
            config.ConfigLinks.subscriptionListLink() to R.id.user_subscriptions,
            config.ConfigLinks.contentListLink("favorite", "1,2", "My list") to R.id.user_contents,
        )
        // The link is passed as the assertion message, so a failing run shows which built link
        // went to the wrong destination or to none.
        expected.forEach { (link, id) -> assertEquals(link, id, target(graph, link)) }
    }
}
