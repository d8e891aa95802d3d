/*
 * Runs PlayerViewModel against the server through the PlayerDataModule repository, reading its
 * LiveData with awaitValue or polling server state. It covers play data for a free item, a paid
 * item and an unknown id, and a manual recording that is then played back. It also covers a
 * recording that crosses a month boundary and a bookmark that the server keeps.
 */
package com.cylara.player

import com.cylara.AppRun
import com.cylara.AppServerTest
import org.robolectric.RuntimeEnvironment
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.player.domain.model.PlayModel
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.presentation.play.PlayerViewModel
import stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest : AppServerTest() {
    private val api: ApiStandIn get() = AppRun.api
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun playDataGivesTheUrlOnlyForAnAuthorizedContent() {
        val viewModel = PlayerViewModel(PlayerTestRun.repository())
        viewModel.fetchPlayData(context, "1001", 0)
        val free = (PlayerTestRun.awaitValue(viewModel.playData) { it is ViewData } as ViewData<PlayModel>).data
        assertTrue(free.isAuthorized)
        assertTrue(free.playUrl!!.contains("/media/vod/1001/index.m3u8"))

        // A fresh view model for each id keeps playData free of an earlier value, since awaitValue
        // returns the first accepted value it saw.
        val paid = PlayerViewModel(PlayerTestRun.repository())
        paid.fetchPlayData(context, "1002", 0)
        val locked = (PlayerTestRun.awaitValue(paid.playData) { it is ViewData } as ViewData<PlayModel>).data
        assertFalse(locked.isAuthorized)
        assertNull(locked.playUrl)
        assertEquals("vod-premium", locked.availableProducts.single().id)

        val missing = PlayerViewModel(PlayerTestRun.repository())
        missing.fetchPlayData(context, "9999", 0)
        // awaitValue fails after 10 s if no ViewError arrives, which makes this call the assertion
        // for the unknown id.
        PlayerTestRun.awaitValue(missing.playData) { it is ViewError }
    }

    @Test
    fun manualRecordIsKeptAndPlaysBack() {
        val viewModel = PlayerViewModel(PlayerTestRun.repository())
        val start = Date(System.currentTimeMillis())
        // The end is start plus 3600_000 ms, one hour later.
        viewModel.manualRecord(context, "7", start, Date(start.time + 3600_000), "Evening News", null)
        PlayerTestRun.awaitValue(viewModel.generalOperation) { it is ViewData }
        // last, filtered by name, takes the last entry named Evening News, and its key is the id
        // used for playback below.
        val (id, rec) = api.state().getAsJsonObject("player").getAsJsonObject("recordings").entrySet()
            .last { it.value.asJsonObject.get("name").asString == "Evening News" }
        assertEquals("7", rec.asJsonObject.get("channel").asString)

        viewModel.fetchRecordedProgram(context, id, "7", null)
        val played = (PlayerTestRun.awaitValue(viewModel.playData) { it is ViewData } as ViewData<PlayModel>).data
        assertTrue(played.playUrl!!.endsWith("/media/record/$id/index.m3u8"))
    }

    @Test
    fun aRecordingIntoTheNextMonthEndsAfterItStarts() {
        val viewModel = PlayerViewModel(PlayerTestRun.repository())
        // Calendar.set leaves milliseconds as they were. Start is 23:00 on the last day of a month
        // and end is 01:00 on the first day of the next, two hours later.
        val start = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 31, 23, 0, 0) }.time
        val end = Calendar.getInstance().apply { set(2026, Calendar.FEBRUARY, 1, 1, 0, 0) }.time
        viewModel.manualRecord(context, "7", start, end, "Late Film", null)
        // Waiting for either outcome lets the assertion tell a refused recording apart from a
        // timeout.
        assertTrue(PlayerTestRun.awaitValue(viewModel.generalOperation) { it is ViewData || it is ViewError } is ViewData)
        val rec = api.state().getAsJsonObject("player").getAsJsonObject("recordings").entrySet()
            .last { it.value.asJsonObject.get("name").asString == "Late Film" }.value.asJsonObject
        assertEquals("250000", rec.get("endTime").asString)
    }

    @Test
    fun bookmarkIsKeptByTheServer() {
        // The view model is not kept, so success is read only from the server's bookmarks, where
        // some user entry must map 1001 to 754.
        PlayerViewModel(PlayerTestRun.repository()).fetchBookmark("1001", "754")
        assertTrue(PlayerTestRun.idleUntil {
            api.state().getAsJsonObject("player")?.getAsJsonObject("bookmarks")?.entrySet()
                ?.any { it.value.asJsonObject.get("1001")?.asString == "754" } == true
        })
    }
}
