package com.huawei.phone.mqm.player

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.controller.base.MemService
import com.huawei.ott.model.mem.request.SubscribeRequest
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.player.view.HProgressSeekBar
import com.huawei.phone.mqm.right.openVodDetail
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stubs.player.PEPlayerStandIn

/** The VOD detail's small player keeps the play point as a bookmark (the player SDK's native engine: [PEPlayerStandIn]). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [PEPlayerStandIn::class, PEPlayerStandIn.Proxy::class])
class BookmarkTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Once the small player shows its surface, the window system creates it (Robolectric's does not); answers the detail's play bar. */
    private fun surface(detail: Activity): HProgressSeekBar {
        run.waitFor { detail.findViewById<View>(R.id.small_video_surface)!!.takeIf { it.isShown } }
        surfaceCreated(detail.window.decorView)
        return detail.findViewById(R.id.small_player_seekbar)!!
    }

    @Test
    fun thePlayPointIsKeptAsABookmarkAndPlayResumesThere() {
        // The test's own Subscribe of the title's package (the store answers unpaid otherwise).
        val detail = openVodDetail(run) { MemService.getInstance().subscribe(SubscribeRequest().apply { productId = "MOVIES" }) }.also { pin(run) }
        val bar = surface(detail)
        // 40 s of play (the looper's clock), which the detail's play bar follows.
        assertNotNull(run.waitFor(30000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); bar.progress.takeIf { it >= 40000 } })
        detail.onBackPressed()
        // The client sends the play point (s) through BookmarkManagement and fetches its bookmarks again.
        assertNotNull(run.waitFor { MemCacheData.getInstance().cachedBookmarkMap.values.firstOrNull { it.time >= 40 } })
        val again = surface(run.open(PhoneVodDetailActivity::class.java, detail.intent).also { pin(run) })
        // The clock stands still now: the play point is the bookmark.
        assertNotNull(run.waitFor { again.progress.takeIf { it >= 40000 } })
    }
}
