package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import com.cylara.vod.presentation.player.VODPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recordings: the profile's storage row opens the recordings with the storage used; one plays in the VOD player, then is deleted. */
@RunWith(RobolectricTestRunner::class)
class RecordingsTest : UserTest() {
    @Test
    fun listsStoragePlaysAndDeletesARecording() {
        // The recording exists before the profile loads, so the storage row and list already
        // include it.
        post("v3/common/live/record/101/p9/add")
        val activity = UserEnv.profile()
        AppRun.touch(UserEnv.shownId(activity, R.id.user_home_space))
        UserEnv.see(activity, "Recordings")
        UserEnv.see(activity, "Channel One")
        // 1 is the storage used that is expected for the single seeded recording.
        UserEnv.see(activity, "1")
        AppRun.touch(UserEnv.shownId(activity, R.id.play_record))
        var started: android.content.Intent? = null
        UserEnv.idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(VODPlayerActivity::class.java.name, started!!.component!!.className)
        // The play request joins the two path parts of the seeded record with a dash: 101/p9
        // becomes 101-p9.
        assertTrue(api.requests().contains("POST v3/frequents/records/101-p9/play"))
        AppRun.touch(UserEnv.shownId(activity, R.id.delete_record))
        UserEnv.idleUntil { api.state().getAsJsonObject("live").getAsJsonArray("records").size() == 0 }
    }
}
