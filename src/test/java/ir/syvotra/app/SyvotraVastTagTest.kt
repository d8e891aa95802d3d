package ir.syvotra.app

import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.player.domain.model.Advertisement
import com.cylara.player.domain.model.PlayModel
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's ad tag: the app starts the ad SDK, and a play model's advertisement gets its pre-roll VAST tag from the ad server. */
@RunWith(RobolectricTestRunner::class)
class SyvotraVastTagTest : AppServerTest() {
    @Test
    fun playModelAdIsTheZonesVastTagOnTheAdServer() {
        val api = AppRun.api
        val tag = PlayModel(playUrl = "https://media.service.example/vod/1.m3u8", advertisement = Advertisement("", "vod-preroll")).ad!!
        assertTrue(tag, tag.startsWith(api.baseUrl() + "syvotra/pre-roll/vod-preroll/vast?"))
        assertTrue(tag, tag.contains("secretKey=cylara-android"))
        assertTrue(URL(tag).readText().contains("<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">https://media.service.example/ads/ad-1001.mp4</MediaFile>"))

        // A zone the server has no pre-roll for gets an empty VAST: no ad.
        val none = PlayModel(playUrl = "https://media.service.example/vod/1.m3u8", advertisement = Advertisement("", "live-preroll")).ad!!
        assertEquals("<VAST version=\"3.0\"/>", URL(none).readText())
    }

    @Test
    fun aTagAskedBeforeTheDeviceInfoIsCollectedHasItsDefaults() {
        // The SDK counts as started while a background task still collects the device's info; npa is the last value it sets.
        val collector = AppRun.need("the ad SDK's device info") { DataCollector.instance?.takeIf { it.extraInfo?.npa == true } }
        val info = collector.extraInfo
        collector.extraInfo = null
        try {
            val tag = PlayModel(playUrl = "https://media.service.example/vod/1.m3u8", advertisement = Advertisement("", "vod-preroll")).ad!!
            assertTrue(tag, tag.contains("npa=false") && tag.contains("screenWidth=0"))
            assertTrue(URL(tag).readText().contains("<MediaFile"))
        } finally {
            collector.extraInfo = info
        }
    }
}
