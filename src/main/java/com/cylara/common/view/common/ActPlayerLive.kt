/*
 * Runs a landscape player screen that drives the shared player from player(), keeps its controls
 * and seek bar in step with the player's event stream, and offers live recording through a record
 * presenter. Playback does not start in onCreate. onResume schedules a timer task, and while the
 * PlayerHuawei engine sits in STOP or PAUSE that task posts startPlayback to the main thread;
 * startPlayback stops the player, builds the record presenter and runs initPlayback to bind the
 * views and call play. Once the engine reports any other state, the task cancels its timer. Back
 * press, onDestroy and STOPPED events release PlayerManager, and the exitRequested flag decides
 * whether onDestroy also releases the player.
 */
package com.cylara.common.view.common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.cylara.R
import com.cylara.common.utils.widget.textview.TextViewAutoSize
import com.cylara.common.utils.widget.textview.TextViewMedium
import com.cylara.common.utils.widget.textview.TextViewNormal
import ir.telnetro.netcore.data.ExtraMessage
import ir.telnetro.netcore.data.GeneralOperationResponse
import java.util.Timer
import java.util.TimerTask
import com.cylara.common.utils.AppUtils
import com.cylara.common.base.BaseActivity
import com.cylara.common.base.BasePresenter
import com.cylara.common.utils.BitRateDialogHelper
import com.cylara.common.utils.FontFace
import com.cylara.common.player.PlayerHuawei
import com.cylara.common.utils.ImageLoader
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerCallbacks
import com.cylara.common.player.PlayerEvent
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerReportPresenter
import com.cylara.common.player.PlayerReportPresenterImpl
import com.cylara.common.player.PlayerState
import com.cylara.common.player.PresenterRecord
import com.cylara.common.player.PresenterRecordImpl
import com.cylara.common.player.RecordFlag
import com.cylara.common.player.RecordView
import com.cylara.common.utils.TextFormatter
import com.cylara.common.player.PlayerConfig

/**
 * The activity is its own seek bar listener, drawer list item listener, record view and player
 * callback target, so the interface methods below are the ones the player, presenters and views
 * call back into.
 */
class ActPlayerLive :
    BaseActivity(),
    SeekBar.OnSeekBarChangeListener,
    AdapterView.OnItemClickListener,
    RecordView,
    PlayerCallbacks {

    /**
     * Delay and period, in milliseconds, that onResume passes to Timer.schedule for the status
     * task.
     */
    var scheduleDelay = 1L
    var schedulePeriod = 1000L
    /**
     * onResume replaces this timer, because a cancelled Timer accepts no new tasks; onDestroy and
     * the status task both cancel it.
     */
    var timer = Timer()
    /**
     * The status task runs on the Timer's background thread, so it posts startPlayback through
     * this handler to touch views on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * onBackPressed sets this after it has already stopped the player, so onDestroy skips its own
     * player().release(); onResume clears it again.
     */
    var exitRequested = false

    /**
     * Receives the state of each player event from the subscription in initPlayback, but only
     * while the requested orientation is not portrait; every branch here is empty.
     */
    fun onPlayerState(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> {
            }
            PlayerState.BUFFERING -> {
            }
            PlayerState.PAUSED -> {
            }
            PlayerState.IDLE -> {
            }
            PlayerState.STOPPED -> {
            }
            PlayerState.ERROR -> {
            }
            else -> {}
        }
    }

    // Restarts playback while the Huawei player is not actively playing
    var statusTask: TimerTask = newStatusTask()

    /**
     * The task requests startPlayback on every tick while the engine reports STOP or PAUSE, so a
     * player paused by onPause is rebuilt from scratch after resume. Any other state cancels the
     * whole timer, which ends the checks until the next onResume.
     */
    private fun newStatusTask(): TimerTask = object : TimerTask() {
        override fun run() {
            // The cast throws if player() is not a PlayerHuawei; the catch only prints the
            // exception, and the next tick tries again.
            try {
                // An engine error or an idle engine leave the player in STOP.
                val huaweiStatus = (player() as PlayerHuawei).playbackState
                when (huaweiStatus) {
                    PlayerHuawei.PlaybackState.STOP -> {
                        mainHandler.post { startPlayback() }
                    }
                    PlayerHuawei.PlaybackState.PAUSE -> {
                        mainHandler.post { startPlayback() }
                    }
                    else -> {
                        // Cancelling the timer, not just this task, stops all further ticks; any
                        // state other than STOP and PAUSE is taken as settled.
                        timer.cancel()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Closes the progress indicator first, then shows the message in an error dialog; an exception
     * from either step is printed and swallowed, so a failed dialog does not crash the record
     * flow.
     */
    override fun showRecordError(presenter: BasePresenter, message: String) {
        try {
            dismissProgress()
            BitRateDialogHelper.showError(context(), message)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun dismissProgress() {
    }

    /**
     * Result callback for the record presenter: on success, response.msg appears in a snackbar
     * anchored on mainPort; on failure, the same text with a trailing space goes through
     * showRecordError.
     */
    override fun onRecordResult(
        success: Boolean,
        response: GeneralOperationResponse,
        message: ExtraMessage
    ) {
        if (success)
            AppUtils.showSnackbar(findViewById<RelativeLayout>(R.id.mainPort), response.msg)
        else showRecordError(presenterRecord, "${response.msg} ")
    }

    private fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.prg).visibility = View.INVISIBLE
    }

    private fun showProgressBar() {
        findViewById<ProgressBar>(R.id.prg).visibility = View.VISIBLE
    }

    /**
     * Rebinds every control for the player's current media and starts playback. Because it runs on
     * each startPlayback, its listeners are replaced and a new RecordFlag is created each time.
     * getCurrentMedia() is unwrapped with !!, so a player with no current media throws here.
     */
    private fun initPlayback() {

        findViewById<ListView>(R.id.lstDrawer).isEnabled = false
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Video media shows the surface and hides the logo; audio-only media does the reverse, and
        // updateControls later loads the logo image.
        if (player().getCurrentMedia()!!.hasVideo) {
            findViewById<SurfaceView>(R.id.surfaceView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgRadioLogo).visibility = View.INVISIBLE
        } else {
            findViewById<SurfaceView>(R.id.surfaceView).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.imgRadioLogo).visibility = View.VISIBLE
        }
        (player() as PlayerHuawei).attachActivity(this)
        player().setDisplay(findViewById<SurfaceView>(R.id.surfaceView))
        Log.w("hustate", "act -> initPlayback start with state " + (player() as PlayerHuawei).playbackState)
        player().play()

        // Pausing also sends a report with status "2" and content type "2". Both non-playing
        // branches call play(), whatever isStarted returns.
        findViewById<ImageView>(R.id.imgPlayPause).setOnClickListener {
            if (player().isPlaying()) {
                player().pause()
                presenterPlayerReport.report(
                    id = player().getCurrentMedia()?.id!!,
                    status = "2",
                    contentType = "2",
                    reportInfo = player().getCurrentMedia()?.reportInfo!!
                )
            } else if (player().isStarted()) {
                player().play()
            } else {
                player().play()
            }
        }
        findViewById<ImageView>(R.id.imgNext).setOnClickListener {
            player().next()
        }

        findViewById<ImageView>(R.id.imgPrev).setOnClickListener {
            player().previous()
        }

        findViewById<ImageView>(R.id.imgForward).setOnClickListener {
            // Both skip buttons add a PlayerConfig step to the current position and seek to the
            // sum.
            player().seekTo(player().getCurrentPosition() + PlayerConfig.seekForwardStep())
        }

        findViewById<ImageView>(R.id.imgBackWard).setOnClickListener {
            player().seekTo(player().getCurrentPosition() + PlayerConfig.seekBackwardStep())
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onBackPressed()
        }

        // The flag starts false, so the first pick of the normal record item calls startRecord;
        // RecordButtonListener then sets it to true.
        val recordFlag = RecordFlag()
        recordFlag.enabled = false

        // Audio-only media disables recording, full screen, seeking, prev/next, go-to-live,
        // subtitle, audio track, play/pause, skip and the more menu, each with its disabled image
        // or gray text. The seek bar is pinned full by setting its progress to max.
        if (!player().getCurrentMedia()!!.hasVideo) {
            findViewById<ImageView>(R.id.btnRecord).setImageResource(R.drawable.record_disable)
            findViewById<ImageView>(R.id.btnRecord).isEnabled = false

            findViewById<ImageView>(R.id.btnScreenSize).setImageResource(R.drawable.full_screen_disable)
            findViewById<ImageView>(R.id.btnScreenSize).isEnabled = false

            findViewById<SeekBar>(R.id.seekBar).progress =
                findViewById<SeekBar>(R.id.seekBar).max
            findViewById<SeekBar>(R.id.seekBar).isEnabled = false
            findViewById<TextViewAutoSize>(R.id.tvElapsed).text = "\u06f0\u06f0 : \u06f0\u06f0 : \u06f0\u06f0"
            findViewById<TextViewAutoSize>(R.id.tvTotal).text = "\u06f0\u06f0 : \u06f0\u06f0 : \u06f0\u06f0"
            findViewById<ImageView>(R.id.imgPrev).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(R.id.imgNext).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(R.id.imgPrev).isEnabled = false
            findViewById<ImageView>(R.id.imgNext).isEnabled = false

            findViewById<TextViewNormal>(R.id.btnGoToLive).isEnabled = false

            findViewById<TextViewNormal>(R.id.btnGoToLive)
                .setTextColor(ContextCompat.getColor(context(), R.color.gray_text))

            findViewById<ImageView>(R.id.btnSubtitle).isEnabled = false

            findViewById<TextViewNormal>(R.id.btnMultiAudio).isEnabled = false

            findViewById<ImageView>(R.id.btnSubtitle).setImageResource(R.drawable.subtitle_disable)

            findViewById<TextViewNormal>(R.id.btnMultiAudio)
                .setTextColor(ContextCompat.getColor(context(), R.color.gray_text))

            findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.play_disable)
            findViewById<ImageView>(R.id.imgPlayPause).isEnabled = false

            findViewById<ImageView>(R.id.imgBackWard).setImageResource(R.drawable.backward_15_disable)
            findViewById<ImageView>(R.id.imgForward).setImageResource(R.drawable.forward_15_disable)

            findViewById<ImageView>(R.id.imgBackWard).isEnabled = false
            findViewById<ImageView>(R.id.imgForward).isEnabled = false
            findViewById<ImageView>(R.id.imgMoreMenu).isEnabled = false
            findViewById<ImageView>(R.id.imgMoreMenu)
                .setImageResource(R.drawable.ic_list_disable)
        } else {

            // Video media always disables subtitle, audio track, the more menu and prev/next; only
            // the record button depends on the media, through canRecord.
            findViewById<ImageView>(R.id.btnSubtitle).isEnabled = false

            findViewById<TextViewNormal>(R.id.btnMultiAudio).isEnabled = false

            findViewById<ImageView>(R.id.imgMoreMenu).isEnabled = false
            findViewById<ImageView>(R.id.imgMoreMenu)
                .setImageResource(R.drawable.ic_list_disable)

            findViewById<ImageView>(R.id.btnSubtitle).setImageResource(R.drawable.subtitle_disable)

            findViewById<TextViewNormal>(R.id.btnMultiAudio)
                .setTextColor(ContextCompat.getColor(context(), R.color.gray_text))

            findViewById<ImageView>(R.id.imgPrev).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(R.id.imgNext).setImageResource(R.drawable.next_disable)

            findViewById<ImageView>(R.id.imgPrev).isEnabled = false
            findViewById<ImageView>(R.id.imgNext).isEnabled = false

            if (!player().getCurrentMedia()!!.canRecord) {
                findViewById<ImageView>(R.id.btnRecord).isEnabled = false
                findViewById<ImageView>(R.id.btnRecord).setImageResource(R.drawable.record_disable)
            } else {
                findViewById<ImageView>(R.id.btnRecord).isEnabled = true
                findViewById<ImageView>(R.id.btnRecord).setImageResource(R.drawable.record)
            }
        }
        findViewById<ImageView>(R.id.btnRecord).setOnClickListener(RecordButtonListener(recordFlag))
        // Opens the bit-rate dialog with the list from player().bitRates(). The chosen id is
        // matched against value(), and first throws NoSuchElementException if no entry matches.
        findViewById<TextViewNormal>(R.id.btnBitRate).setOnClickListener { v ->
            val bitRates = player().bitRates()
            BitRateDialogHelper.show(context(), bitRates, findViewById(R.id.btnBitRate)) { id ->
                val player = player()
                val selectedBitrate = bitRates.first { it.value() == id }
                player.selectBitRate(selectedBitrate)
            }
        }
        // The full-screen button leaves the screen through onBackPressed, which stops and releases
        // the player, and then flips the immersive flags on the window.
        findViewById<ImageView>(R.id.btnScreenSize).setOnClickListener {
            onBackPressed()
            toggleImmersiveMode()
        }
        findViewById<TextViewNormal>(R.id.btnGoToLive).setOnClickListener {
            // Going to live reports status "1" with content type "2", then calls play(0).
            presenterPlayerReport.report(
                id = player().getCurrentMedia()?.id!!,
                status = "1",
                contentType = "2",
                reportInfo = player().getCurrentMedia()?.reportInfo!!
            )
            player().play(0)
        }
        System.currentTimeMillis()

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
        // If getEvents() returns null, nothing subscribes, and the progress bar, seek bar and time
        // labels are not driven by events. Each startPlayback calls subscribe again.
        player().getEvents()?.subscribe { event: PlayerEvent ->
            val state = event.getState()
            val duration = event.getDuration()
            val position = event.getPosition()
            val message = event.getMessage()

            when (state) {
                PlayerState.PLAYING -> {
                    hideProgressBar()
                    updateControls()
                    // The seek bar's max is the duration as an Int, in the same units as the
                    // positions set under UPDATING_SEEK, so onStopTrackingTouch can pass the
                    // progress straight to seekTo.
                    findViewById<SeekBar>(R.id.seekBar).max = duration.toInt()
                }
                PlayerState.BUFFERING -> {
                    showProgressBar()
                }
                PlayerState.PAUSED -> {
                    hideProgressBar()
                    updateControls()
                }
                PlayerState.IDLE -> {
                    hideProgressBar()
                    updateControls()
                }
                PlayerState.STOPPED -> {
                    hideProgressBar()
                    updateControls()
                    try {
                        // A STOPPED event releases the shared PlayerManager instance; a failure is
                        // only printed.
                        PlayerManager.getInstance(context()).release()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                PlayerState.ERROR -> {
                    try {
                        hideProgressBar()
                        updateControls()
                        AppUtils.showSnackbar(findViewById<DrawerLayout>(R.id.drawerLayout), message)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                PlayerState.UPDATING_SEEK -> {
                    // For VOD, the labels show position and duration divided by 1000; for example,
                    // 125000 and 600000 become formatTime(125) and formatTime(600).
                    val progress = position.toInt()
                    AppUtils.log("$progress - ${findViewById<SeekBar>(R.id.seekBar).progress}")
                    findViewById<SeekBar>(R.id.seekBar).progress = progress
                    if (player().getCurrentMedia()!!.type == MediaItem.Type.VOD) {
                        findViewById<TextViewAutoSize>(R.id.tvElapsed).text = AppUtils
                            .formatTime(position / 1000)
                        findViewById<TextViewAutoSize>(R.id.tvTotal).text = AppUtils
                            .formatTime(duration / 1000)
                    } else {
                        // Live labels show clock times. Total is now plus the time offset times
                        // -1000, so an offset of 2 moves it back 2000 ms. Elapsed is that time
                        // minus the distance to the live edge, duration minus position: with
                        // duration 600000 and position 540000, the elapsed clock is 60000 ms
                        // behind the total.
                        findViewById<TextViewAutoSize>(R.id.tvElapsed).text = AppUtils.formatTime(
                            AppUtils.toDate(
                                System.currentTimeMillis() + AppUtils.getTimeOffset(
                                    context()
                                ) * -1000 - (duration - position)
                            )
                        )
                        findViewById<TextViewAutoSize>(R.id.tvTotal).text = AppUtils.formatTime(
                            AppUtils.toDate(System.currentTimeMillis() + AppUtils.getTimeOffset(
                                context()
                            ) * -1000)
                        )
                    }
                    updateControls()
                    hideProgressBar()
                }
                else -> {}
            }
            // isPortrait reads requestedOrientation, which onCreate sets to landscape, so after
            // onCreate each state is forwarded to onPlayerState unless the orientation request
            // changes.
            if (!isPortrait())
                onPlayerState(state)
        }
    }

    /**
     * Created in startPlayback before initPlayback binds the record button, so record clicks and
     * onRecordResult reach it only after the first restart; reading it earlier throws, because it
     * is lateinit.
     */
    lateinit var presenterRecord: PresenterRecord
    /**
     * Created in onCreate, so it is ready for onStop and for every control that sends a report.
     */
    lateinit var presenterPlayerReport: PlayerReportPresenter

    /**
     * Only inflates the layout, creates the report presenter, sets the screen-size icon and asks
     * for landscape; playback waits for the status task that onResume starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_player_live)
        presenterPlayerReport = PlayerReportPresenterImpl(context(), this@ActPlayerLive)
        findViewById<ImageView>(R.id.btnScreenSize).setImageResource(R.drawable.mini_screen)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    }

    /**
     * Stops whatever the player is doing before rebinding, so each restart begins from a stopped
     * player. It also replaces the record presenter with a new one.
     */
    private fun startPlayback() {
        Log.w(
            "hustate",
            "act -> start() called with state :  " + (player() as PlayerHuawei).playbackState
        )
        player().stop()
        presenterRecord = PresenterRecordImpl(context(), this@ActPlayerLive)
        initPlayback()
    }

    private fun showTopMenu() {
        findViewById<RelativeLayout>(R.id.rlTopMenu).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rlPlayTools).visibility = View.VISIBLE
    }

    private fun hideTopMenu() {
        findViewById<RelativeLayout>(R.id.rlTopMenu).visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.rlPlayTools).visibility = View.INVISIBLE
    }

    /**
     * The current mode is read from the sticky immersive bit: if the bit is set, the mode is on
     * and this call turns it off. Each flag is toggled with xor, so two calls restore the original
     * flags; the version checks only skip flags the running platform lacks.
     */
    @SuppressLint("NewApi")
    fun toggleImmersiveMode() {
        val flags = window.decorView.systemUiVisibility
        val enabled = flags or 0x1000 == flags
        if (enabled) {
            Log.i("qwe", "Turning immersive mode mode off. ")
        } else {
            Log.i("qwe", "Turning immersive mode mode on.")
        }
        var newUiOptions = flags

        // Navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions = newUiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        // Sticky immersive flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions = newUiOptions xor 0x1000
        }

        window.decorView.systemUiVisibility = newUiOptions
    }

    /**
     * Only video is paused when the activity leaves the foreground, so audio-only media keeps
     * playing. A paused engine then makes the status task call startPlayback after the next
     * onResume.
     */
    override fun onPause() {
        if (player().getCurrentMedia() != null && player().getCurrentMedia()!!.hasVideo)
            player().pause()
        super.onPause()
    }

    /**
     * Marks the exit first, so the onDestroy that follows skips the extra player release. The
     * player is stopped and PlayerManager is released before the activity finishes.
     */
    override fun onBackPressed() {
        Log.w("hustate", "act -> backpressed stop")
        exitRequested = true
        player().stop()
        PlayerManager.getInstance(context()).release()
        super.onBackPressed()
    }

    /**
     * PlayerManager is released on every destroy, even right after onBackPressed has already
     * released it; the player itself is released only when the exit did not come through
     * onBackPressed.
     */
    override fun onDestroy() {
        Log.w("hustate", "act -> onDestroy FullyStop with state " + (player() as PlayerHuawei).playbackState)
        if (!exitRequested)
            player().release()
        PlayerManager.getInstance(context()).release()
        try {
            timer.cancel()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Clearing exitRequested means that a later onDestroy without a back press releases the
     * player.
     */
    override fun onResume() {
        super.onResume()
        exitRequested = false
        try {
            // Each resume starts with a check 1 ms later and then one every 1000 ms. A TimerTask
            // can be scheduled only once, and a cancelled Timer accepts no new tasks, so each
            // resume uses a fresh timer and task.
            timer.cancel()
            timer = Timer()
            statusTask = newStatusTask()
            timer.schedule(statusTask, scheduleDelay, schedulePeriod)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only logs the progress and whether the user made the change; seeking happens when the touch
     * is released.
     */
    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2Bool: Boolean) {
        Log.e("SEEK", "p1 :$p1 and p2Bool : $p2Bool")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Reports status "2" with content type "2", then seeks to the thumb position in the seek bar's
     * units, which match the positions received from the player.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            presenterPlayerReport.report(
                id = player().getCurrentMedia()?.id!!,
                status = "2",
                contentType = "2",
                reportInfo = player().getCurrentMedia()?.reportInfo!!
            )
            player().seekTo(seekBar.progress.toLong())
        }
    }

    private fun isPortraitOrientation(orientation: Int): Boolean {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Shows the record menu anchored on the record button. The first callback sets the menu item
     * title from the shared flag, showing the stop text while recording is on; the second handles
     * the chosen item, and the options menu is invalidated after each selection.
     */
    inner class RecordButtonListener(private val flag: RecordFlag) : View.OnClickListener {
        override fun onClick(recordView: View) {
            BitRateDialogHelper.showRecordMenu(
                context(),
                { menu: MenuItem ->
                    if (flag.enabled)
                        menu.title = TextFormatter.format(
                            context(),
                            context().resources.getString(R.string.record_stop),
                            FontFace.IRANSans
                        )
                    else
                        menu.title = TextFormatter.format(
                            context(),
                            context().resources.getString(R.string.record_single),
                            FontFace.IRANSans
                        )
                },
                findViewById<ImageView>(R.id.btnRecord),
                { menuId: Int ->
                    val title =
                        if (player().getCurrentMedia()?.programName != null && player().getCurrentMedia()?.programName != "")
                            player().getCurrentMedia()?.programName!!
                        else
                            context().resources.getString(R.string.record_from_live_program)
                    // The title used for recording is the program name when it is non-null and
                    // non-empty; otherwise it is the record_from_live_program string.
                    when (menuId) {
                        R.id.record_normal -> {
                            // The flag is set before the start call, so the next tap of this item
                            // goes to recordNow instead.
                            if (!flag.enabled) {
                                flag.enabled = true
                                // fallbackName uses the fixed text only for an empty program name;
                                // a null name passes null.
                                var live =
                                    if (player().getCurrentMedia()?.programName == "")
                                        "\u0636\u0628\u0637 \u0627\u0632 \u067e\u062e\u0634 \u0632\u0646\u062f\u0647"
                                    else
                                        player().getCurrentMedia()?.programName

                                presenterRecord.startRecord(
                                    channelId = player().getCurrentMedia()!!.id,
                                    onAir = title,
                                    fallbackName = live,
                                    url = player().getCurrentMedia()?.url
                                )
                            } else
                                presenterRecord.recordNow(
                                    player().getCurrentMedia()!!.id,
                                    url = player().getCurrentMedia()?.url
                                )
                        }
                        // A scheduled recording needs start and end to differ in hour or minute,
                        // and it needs at least one day. For example, 20:00 to 20:00 is rejected
                        // whatever the days, and valid times with no days hit the second error.
                        R.id.record_scheduled -> {
                            BitRateDialogHelper.showScheduledRecordDialog(
                                context()
                            ) { start, end, days ->
                                if (start.hours == end.hours && start.minutes == end.minutes)
                                    BitRateDialogHelper.showError(
                                        context(),
                                        "\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u0648 \u067e\u0627\u06cc\u0627\u0646 \u0646\u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u0646\u062f "
                                    )
                                else {
                                    if (days.isEmpty()) {
                                        BitRateDialogHelper.showError(
                                            context(),
                                            "\u0647\u06cc\u0686 \u0631\u0648\u0632\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"
                                        )
                                    } else {
                                        presenterRecord.scheduleRecord(
                                            channelId = player().getCurrentMedia()?.id,
                                            startTime = start,
                                            endTime = end,
                                            days = days,
                                            url = player().getCurrentMedia()?.url
                                        )
                                    }
                                }
                            }
                        }
                        // A manual range uses the same start and end check, then passes the title
                        // computed above; the log call afterwards runs whether or not the range
                        // was accepted.
                        R.id.record_manual -> {
                            BitRateDialogHelper.showManualRecordDialog(context()) { start, end ->
                                if (start.hours == end.hours && start.minutes == end.minutes) {
                                    BitRateDialogHelper.showError(
                                        context(),
                                        "\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u0648 \u067e\u0627\u06cc\u0627\u0646 \u0646\u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u0646\u062f "
                                    )
                                } else {
                                    presenterRecord.recordRange(
                                        player().getCurrentMedia()?.id,
                                        start,
                                        end,
                                        title,
                                        url = player().getCurrentMedia()?.url
                                    )
                                }
                                Log.d(
                                    "NNNN",
                                    "${player().getCurrentMedia()?.title}, ${player().getCurrentMedia()?.programName}"
                                )
                            }
                        }
                    }
                    invalidateOptionsMenu()
                }
            )
        }
    }

    /**
     * Reports status "2" with content type "1" only if the player is still playing and the
     * position is below the media duration times 1000; for example, a duration of 3600 gives a
     * limit of 3,600,000.
     */
    override fun onStop() {
        super.onStop()
        if (player().isPlaying()) {
            if (player().getCurrentPosition() < player().getCurrentMedia()!!.duration * 1000) {
                presenterPlayerReport.report(
                    id = player().getCurrentMedia()?.id!!,
                    status = "2",
                    contentType = "1",
                    reportInfo = player().getCurrentMedia()?.reportInfo!!
                )
            }
        }
    }

    /**
     * Logs only a positive report result; a failed report is ignored here.
     */
    override fun onReported(reported: Boolean) {
        if (reported) {
            try {
                AppUtils.log("Reported")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Called on each event except BUFFERING. It picks the play/pause image from isPlaying and
     * hasVideo, with disabled images for audio-only media, then refreshes the title, program name
     * and logo. A null imageUrl is passed as an empty string, with place_holder_banner as the
     * placeholder resource. Any exception, including one from !!, is printed and ends the refresh.
     */
    private fun updateControls() {
        try {
            if (player().isPlaying()) {
                if (player().getCurrentMedia()!!.hasVideo)
                    findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.pause)
                else
                    findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.pause_disable)
            } else {
                if (player().getCurrentMedia()!!.hasVideo)
                    findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.play)
                else
                    findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.play_disable)
            }

            findViewById<TextViewMedium>(R.id.tvTitle).text = player().getCurrentMedia()?.title
            findViewById<TextViewNormal>(R.id.tvDesc).text = player().getCurrentMedia()?.programName
            ImageLoader.load(
                context(), player().getCurrentMedia()!!.imageUrl ?: "", findViewById(R.id.imgRadioLogo),
                R.drawable.place_holder_banner
            )

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Landscape stretches the player frame to fill its parent, hides the description, and replaces
     * all system UI flags with the fullscreen flag alone. Portrait places the frame between tvDesc
     * and rlPlayTools with 16 dp margins and shows both menus. Both branches end by asking the
     * engine to refresh its display for the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isPortraitOrientation(newConfig.orientation)) {
            findViewById<RelativeLayout>(R.id.rlFrmPlayer).layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            findViewById<RelativeLayout>(R.id.rlTopMenu).bringToFront()
            findViewById<TextViewNormal>(R.id.tvDesc).visibility = View.GONE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            (player() as PlayerHuawei).refreshDisplay()
        } else {
            findViewById<RelativeLayout>(R.id.mainPort).visibility = View.VISIBLE
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.BELOW, findViewById<TextViewNormal>(R.id.tvDesc).id)
            params.addRule(RelativeLayout.ABOVE, findViewById<RelativeLayout>(R.id.rlPlayTools).id)
            params.setMargins(
                AppUtils.dp(context(), 16),
                AppUtils.dp(context(), 16),
                AppUtils.dp(context(), 16),
                AppUtils.dp(context(), 16)
            )
            findViewById<RelativeLayout>(R.id.rlFrmPlayer).layoutParams = params
            findViewById<TextViewNormal>(R.id.tvDesc).visibility = View.VISIBLE
            showTopMenu()
            (player() as PlayerHuawei).refreshDisplay()
        }
    }

    /**
     * Toggles only outside portrait; in portrait, the menus stay as showTopMenu left them.
     */
    private fun toggleTopMenu() {

        if (!isPortrait()) {
            if (findViewById<RelativeLayout>(R.id.rlTopMenu).visibility == View.INVISIBLE)
                showTopMenu()
            else
                hideTopMenu()

        }
    }

    private fun isPortrait(): Boolean {
        return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Lifting a finger outside both menu panels toggles them, so a tap on the video shows or hides
     * the controls while taps on the controls leave them alone. The event always goes on to super,
     * so the tapped view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            val playToolsRect = Rect()
            val topMenuRect = Rect()
            if (ev?.action == MotionEvent.ACTION_UP) {
                findViewById<RelativeLayout>(R.id.rlPlayTools).getGlobalVisibleRect(playToolsRect)
                findViewById<RelativeLayout>(R.id.rlTopMenu).getGlobalVisibleRect(topMenuRect)
                if (!playToolsRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
                    && !topMenuRect.contains(
                        ev.rawX.toInt(),
                        ev.rawY.toInt()
                    )
                )
                    toggleTopMenu()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stops the player, restarts the current queue at position - 1, then closes the drawer.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.w("hustate", "act -> ItemClickStart")
        player().stop()
        player().setQueue(player().getQueue(), position - 1)
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
    }

    override fun onStopStateWithReportPlayer() {

    }

}
