/*
 * Tests downloads by sending MediaDownloadService intents and then running the service by hand
 * with runService, because Robolectric only records service starts. The results are read back
 * through the download manager in Utils and through the DownloadedVideosActivity list. Most tests
 * follow the same order: start the API, launch the main screen, queue a download, run the service,
 * then check the state or the screen. DeviceStorageShadow is installed so that storage checks see
 * a real volume with free space. The @After step clears what each test left behind.
 */
package com.cylara.player.download

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cylara.AppRun
import com.cylara.KeyStoreTest
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.touch
import com.cylara.user.UserEnv
import com.cylara.player.download.models.DownloadRequestModel
import com.cylara.player.download.models.toCustomByteArray
import com.cylara.player.download.utils.Utils
import com.cylara.player.download.view.DownloadedVideosActivity
import com.cylara.player.presentation.offline.ExoPlayerActivity
import com.cylara.vod.presentation.player.VODPlayerActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Downloads: queue a download (three at once), the downloads screen lists it, delete with confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class DownloadsTest : KeyStoreTest() {
    /**
     * The download manager's items outlive a single test. Removing every item still listed means
     * the next test's states and lists start without the downloads queued here. The API server is
     * then stopped.
     */
    @After
    fun stop() {
        val manager = Utils.getDownloadManager(RuntimeEnvironment.getApplication())
        Utils.getDownloadedItems(RuntimeEnvironment.getApplication()).forEach { manager.removeDownload(it.request.id) }
        AppRun.api.stop()
    }

    /** Lets the screen's background work answer while the clock moves on, so its delayed updates and layout run, until [done]. */
    private fun settleUntil(done: () -> Boolean) {
        // The loop is capped at 15 s of wall time. If done never holds, it simply returns, and the
        // caller's following assertion reports the failure.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && !done()) {
            // idleFor advances the fake clock, so posted and delayed main-thread work runs. The
            // real sleep gives background threads time to post their results before the next
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Runs the download service for each intent the app sent it, as Android would. */
    private fun runService() {
        // nextStartedService takes one recorded intent per call and returns null when none are
        // left. Each intent gets a fresh service instance, created and then started with it.
        // Intents posted while an earlier one runs are picked up by later turns of the loop.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            Robolectric.buildService(MediaDownloadService::class.java, intent).create().startCommand(0, 1)
        }
        AppRun.idleUntil(300)
    }

    private fun queue(host: Activity, id: String, title: String) {
        // The title travels only inside the request's data bytes from toCustomByteArray. The
        // screen tests later look for that title in the list.
        val model = DownloadRequestModel(id, "http://127.0.0.1:1/$id/index.m3u8", title, null, null)
        MediaDownloadService.sendAddDownload(host, DownloadRequest.Builder(id, Uri.parse(model.url)).setData(model.toCustomByteArray()).build())
        runService()
    }

    /**
     * Four downloads go through the dialog that downloadHls shows, and each is confirmed with the
     * positive button. Only after runService does each request reach the manager.
     */
    @Test
    fun queueChosenQualityThreeAtOnceAndReportCompletion() {
        AppRun.startServer()
        val main = AppRun.next(AppRun.launcher())!!
        runService()
        for (i in 1..4) {
            Utils.downloadHls(main, DownloadRequestModel("q$i", "http://127.0.0.1:1/q$i/index.m3u8", "Film $i", null, null))
            AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            AppRun.touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            runService()
        }
        // The expected states show three downloading and the fourth queued. For example, q1, q2
        // and q3 are DOWNLOADING while q4 is QUEUED.
        val states = (1..4).map { Utils.getDownloadItem(main, "q$it")!!.state }
        assertEquals(listOf(Download.STATE_DOWNLOADING, Download.STATE_DOWNLOADING, Download.STATE_DOWNLOADING, Download.STATE_QUEUED), states)

        // After processDownloads, q1 must be completed and q4 must have moved from queued to
        // downloading, taking the slot q1 freed.
        Utils.getDownloadManager(main).processDownloads()
        assertEquals(Download.STATE_COMPLETED, Utils.getDownloadItem(main, "q1")!!.state)
        assertEquals(Download.STATE_DOWNLOADING, Utils.getDownloadItem(main, "q4")!!.state)
        // The completion report arrives asynchronously, so the wait comes first and the assertion
        // then fails if the report never came.
        AppRun.idleUntil { AppRun.api.requests().contains("POST v3/web_download_client/app_reporting") }
        assertTrue(AppRun.api.requests().contains("POST v3/web_download_client/app_reporting"))
    }

    @Test
    fun pausingOneDownloadStopsIt() {
        AppRun.startServer()
        val main = AppRun.next(AppRun.launcher())!!
        queue(main, "pause1", "Film to pause")
        // pause only sends another intent to the service, so the service has to run again before
        // the stopped state can be read.
        MediaDownloadService.pause(main, "pause1")
        runService()
        assertEquals(Download.STATE_STOPPED, Utils.getDownloadItem(main, "pause1")!!.state)
    }

    @Test
    fun downloadsScreenListsTheDownload() {
        AppRun.startServer()
        val main = AppRun.next(AppRun.launcher())!!
        queue(main, "list1", "Listed film")
        val controller = Robolectric.buildActivity(DownloadedVideosActivity::class.java).setup()
        val screen = controller.get()
        // The list fills from background work, so the wait runs until the title is shown rather
        // than for a fixed time.
        settleUntil { AppRun.texts(screen.window.decorView).contains("Listed film") }
        assertTrue(AppRun.texts(screen.window.decorView).contains("Listed film"))
        controller.destroy()
    }

    @Test
    fun deleteWithConfirm() {
        AppRun.startServer()
        val main = AppRun.next(AppRun.launcher())!!
        queue(main, "del1", "Film to delete")
        val controller = Robolectric.buildActivity(DownloadedVideosActivity::class.java).setup()
        val screen = controller.get()
        settleUntil { AppRun.texts(screen.window.decorView).contains("Film to delete") }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The test takes the first laid-out row that holds a delete icon and touches that icon,
        // which opens the "DeleteDownloadDialog" fragment.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.imgDelete) != null }
        AppRun.touch(row.findViewById(R.id.imgDelete)!!)
        AppRun.idleUntil { screen.supportFragmentManager.findFragmentByTag("DeleteDownloadDialog") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("DeleteDownloadDialog") as DialogFragment
        AppRun.touch(dialog.requireView().findViewById(R.id.deleteButton)!!)
        // The delete button sends a removal intent. Only running the service removes the item,
        // which is why the null check comes after runService.
        runService()
        assertNull(Utils.getDownloadItem(screen, "del1"))
        // The list drops the row later than the manager does, so the test waits for the title to
        // disappear.
        settleUntil { !AppRun.texts(screen.window.decorView).contains("Film to delete") }
        assertTrue(!AppRun.texts(screen.window.decorView).contains("Film to delete"))
        controller.destroy()
    }

    @Test
    fun deleteQuestionStaysAfterARotation() {
        AppRun.startServer()
        val main = AppRun.next(AppRun.launcher())!!
        queue(main, "del2", "Film to keep asking")
        val controller = Robolectric.buildActivity(DownloadedVideosActivity::class.java).setup()
        val screen = controller.get()
        settleUntil { AppRun.texts(screen.window.decorView).contains("Film to keep asking") }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.imgDelete) != null }
        AppRun.touch(row.findViewById(R.id.imgDelete)!!)
        AppRun.idleUntil { screen.supportFragmentManager.findFragmentByTag("DeleteDownloadDialog") != null }
        val asked = AppRun.texts((screen.supportFragmentManager.findFragmentByTag("DeleteDownloadDialog") as DialogFragment).requireView())
        // recreate destroys the activity and builds it again. The fragment manager restores the
        // dialog under the same tag, and its texts must match the ones shown before.
        val restored = controller.recreate().get()
        val again = (restored.supportFragmentManager.findFragmentByTag("DeleteDownloadDialog") as DialogFragment).requireView()
        assertEquals(asked, AppRun.texts(again))
        // the restored question still deletes the download
        AppRun.touch(again.findViewById(R.id.deleteButton)!!)
        runService()
        assertNull(Utils.getDownloadItem(restored, "del2"))
        controller.destroy()
    }

    @Test
    fun aFinishedDownloadShowsOnTheProfileDownloadsRow() {
        // UserEnv.start prepares this test's environment instead of AppRun.startServer.
        UserEnv.start()
        val main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        queue(main, "prof1", "Profile Film")
        Utils.getDownloadManager(main).processDownloads()
        AppRun.touch(main.binding.btmNavMain.findViewById<View>(R.id.tab_profile)!!)
        UserEnv.see(main, "Profile Film")
    }

    @Test
    fun aDownloadedItemPlaysOffline() {
        AppRun.startServer()
        val main = AppRun.next(AppRun.launcher())!!
        queue(main, "1001", "Mountain Story")
        Utils.getDownloadManager(main).processDownloads()
        // The VOD player opens the offline player for an item already downloaded.
        VODPlayerActivity.start(main, "1001", 1, "http://127.0.0.1:1/1001/index.m3u8", title = "Mountain Story")
        // For an item that is already downloaded, the VOD start call must launch
        // ExoPlayerActivity.
        assertEquals(ExoPlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val controller = Robolectric.buildActivity(DownloadedVideosActivity::class.java).setup()
        val screen = controller.get()
        settleUntil { AppRun.texts(screen.window.decorView).contains("Mountain Story") }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppRun.touch((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.imgDelete) != null }
            .findViewById(R.id.rlMain)!!)
        // generateSequence keeps taking started activities until one returns null. first skips any
        // others and throws if no ExoPlayerActivity intent was recorded.
        val offline = AppRun.start(generateSequence { shadowOf(screen).nextStartedActivity }.first { it.component?.className == ExoPlayerActivity::class.java.name })
        AppRun.idleUntil { offline.findViewById<StyledPlayerView>(R.id.playerView)!!.player!!.isPlaying }
        assertTrue(offline.findViewById<StyledPlayerView>(R.id.playerView)!!.player!!.isPlaying)
        controller.destroy()
    }
}
