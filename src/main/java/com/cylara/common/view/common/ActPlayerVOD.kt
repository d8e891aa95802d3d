/*
 * Plays the player's current queue full screen. onCreate builds the playlist drawer, wires the
 * control buttons and the player's event stream, then forces a sensor-landscape layout. Player
 * events drive the seek bar, the time labels, the play/pause icon, the progress spinner and the
 * calls to PlayerReportPresenter. playerPosition carries the last known position across pause,
 * resume and saved state. A touch outside the toolbars toggles the controls, which hide again
 * after 4000 ms, and back, pause and destroy each stop or pause the player and release
 * PlayerManager.
 */
package com.cylara.common.view.common

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.VideoView

import com.cylara.R
import com.cylara.common.utils.widget.AdsView
import com.cylara.common.utils.widget.AdvertisementPlayerButtonListener
import com.cylara.common.utils.widget.textview.TextViewAutoSize
import com.cylara.common.utils.widget.textview.TextViewMedium
import com.cylara.common.utils.widget.textview.TextViewNormal

import io.reactivex.disposables.Disposable

import com.cylara.common.utils.AppUtils
import com.cylara.common.utils.CollectionUtils
import com.cylara.common.base.BaseActivity
import com.cylara.common.utils.BitRateDialogHelper
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerCallbacks
import com.cylara.common.player.PlayerConfig
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerReportPresenter
import com.cylara.common.player.PlayerReportPresenterImpl
import com.cylara.common.player.PlayerState
import com.cylara.common.player.PlayerHuawei

/**
 * The activity is its own seek bar listener, playlist click listener, player callback target
 * (onReported) and ad skip listener (hidePlayerButton/showPlayerButton), so each of these hooks is
 * a method below rather than a separate object.
 */
class ActPlayerVOD : BaseActivity(), SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener,
        PlayerCallbacks, AdvertisementPlayerButtonListener {


    /**
     * Assigned in initPlaylistDrawer, which onCreate calls before initPlayer. The PLAYING event
     * handler calls notifyDataSetChanged on it, so that call order must be kept.
     */
    private lateinit var adapterPlayList: PlaylistAdapter
    /**
     * Stays null if getEvents() returns null. onDestroy disposes it so no further events reach the
     * views.
     */
    private var playerSubscription: Disposable? = null
    /**
     * Created lazily by toggleControls the first time the controls are shown. Until then
     * onProgressChanged does nothing.
     */
    var hideHandler: Handler? = null

    /**
     * Position in milliseconds: event positions are divided by 1000 only for display. It starts at
     * 0 in onCreate, may be overwritten from saved state under "playerpos", follows every
     * UPDATING_SEEK event, is reset to 0 on track changes, and is passed to play() in onResume.
     */
    private var playerPosition: Long = -1


    /**
     * In sensor landscape the status and navigation bars are hidden, with layout flags so content
     * draws beneath them. In any other orientation every flag is cleared to 0, which brings the
     * system bars back.
     */
    private fun applyImmersiveMode() {
        val decorView = window.decorView
        val flags = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            0
        }

        decorView.systemUiVisibility = flags
    }

    /**
     * Acts only in sensor landscape, so in portrait both toolbars stay on screen. Each lookup goes
     * through ?.let, so a view missing from the layout is skipped.
     */
    private fun hideControls() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            findViewById<LinearLayout>(R.id.rlTopMenu)?.let {
                it.visibility = View.GONE
            }
            findViewById<RelativeLayout>(R.id.rlPlayTools)?.let {
                it.visibility = View.GONE
            }
            applyImmersiveMode()
        }
    }

    /**
     * Unlike hideControls, this does not reapply immersive mode, so the system bars stay as they
     * were last set.
     */
    private fun showControls() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            findViewById<LinearLayout>(R.id.rlTopMenu)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<RelativeLayout>(R.id.rlPlayTools)?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    fun handlePlayerState(state: PlayerState) {
        when (state) {
            PlayerState.UPDATING_SEEK ->
                true
            PlayerState.PLAYING -> {
            }
            else -> {
            }
        }
    }

    /**
     * Passing null runs the layout setup of layoutPlayer without calling super.
     */
    private fun enterFullscreen() {
        // The orientation is set before layoutPlayer runs, so isPortrait() is false inside it and
        // the landscape branch applies.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        findViewById<ImageView>(R.id.btnScreenSize).setImageResource(R.drawable.mini_screen)
        layoutPlayer(null)
    }

    private fun showProgress() {
        findViewById<ProgressBar>(R.id.prg).visibility = View.VISIBLE
    }


    /**
     * The cast requires player() to return a PlayerHuawei; any other implementation makes it throw
     * ClassCastException.
     */
    private fun initPlayer() {
        (player() as PlayerHuawei).attachActivity(this)

        player().setDisplay(findViewById(R.id.surfaceView))
        findViewById<ImageView>(R.id.imgPlayPause).setOnClickListener {
            // Resumes from playerPosition rather than 0, keeping the place tracked by
            // UPDATING_SEEK events.
            if (player().isPlaying()) player().pause()
            else player().play(playerPosition)
        }

        findViewById<ImageView>(R.id.imgNext).setOnClickListener {
            // Reset so the PLAYING handler seeks the new item to its start, or to its
            // resumePosition, instead of the old item's offset.
            playerPosition = 0;
            player().next()
        }

        findViewById<ImageView>(R.id.imgPrev).setOnClickListener {
            playerPosition = 0;
            player().previous()
        }

        findViewById<ImageView>(R.id.imgForward).setOnClickListener {
            // The target is the current position plus the step, with no clamping here; any limit
            // is left to seekTo.
            player().seekTo(player().getCurrentPosition() + PlayerConfig.seekForwardStep())
        }


        findViewById<ImageView>(R.id.imgBackWard).setOnClickListener {
            // Uses the same addition with PlayerConfig.seekBackwardStep().
            player().seekTo(player().getCurrentPosition() + PlayerConfig.seekBackwardStep())
        }


        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.btnScreenSize).setOnClickListener {
            // Flips between portrait and sensor landscape based on the requested orientation. The
            // icon shows what the next tap does: full_screen while in portrait, mini_screen while
            // in landscape.
            requestedOrientation = if (!isPortrait()) {
                findViewById<ImageView>(R.id.btnScreenSize).setImageResource(R.drawable.full_screen)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                findViewById<ImageView>(R.id.btnScreenSize).setImageResource(R.drawable.mini_screen)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            layoutPlayer(null)
        }

        findViewById<TextViewNormal>(R.id.btnBitRate).setOnClickListener {
            var list = player().bitRates()
            BitRateDialogHelper.show(context(), list, findViewById(R.id.btnBitRate)
            ) {
                // The dialog hands back the chosen value. first{} picks the bit-rate whose value()
                // equals it and throws NoSuchElementException if none matches.
                player().selectBitRate(list.first { br -> br.value() == it })
            }
        }

        // Of the three listener methods, only onStopTrackingTouch seeks; onProgressChanged only
        // reschedules the auto-hide.
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
        // foreach event from player to update UI

        playerSubscription = player().getEvents()?.subscribe { playerEvent ->
            val state = playerEvent.getState()
            val totalDuration = playerEvent.getDuration()
            val position = playerEvent.getPosition()
            val bufferPosition = playerEvent.getBufferPercent()
            val error = playerEvent.getMessage()
            when (state) {
                PlayerState.UPDATING_SEEK -> {
                    // The max is reset to the duration on every event. Progress is only written
                    // while the bar is not pressed, so a drag in progress is not pulled back.
                    findViewById<SeekBar>(R.id.seekBar).max = totalDuration.toInt()

                    findViewById<SeekBar>(R.id.seekBar)?.let {
                        if (!it.isPressed) {
                            findViewById<SeekBar>(R.id.seekBar).progress = position.toInt()
                        }
                    }
                    playerPosition = position;
                    findViewById<TextViewAutoSize>(R.id.tvElapsed).text =
                            AppUtils.formatTime(position / 1000)
                    findViewById<TextViewAutoSize>(R.id.tvTotal).text =
                            AppUtils.formatTime(totalDuration / 1000)
                    updatePlayerInfo()
                    hideProgress()
                    findViewById<ImageView>(R.id.imgPlayPause)?.setEnabled(true)


                    // Runs on every progress event while playing, not once per item.
                    if (player().isPlaying()) {
                        reportPlaybackStart()
                    }

                }

                PlayerState.PLAYING -> {
                    if (player().isPlaying()) {
                        reportPlaybackStart()
                    }
                    hideProgress()
                    updatePlayerInfo()
                    adapterPlayList.notifyDataSetChanged()
                    findViewById<ImageView>(R.id.imgPlayPause).setEnabled(true)


                    // A stored resume point wins when it is ahead of the tracked position. With
                    // resumePosition 120000 and playerPosition 0 the seek goes to 120000; with
                    // playerPosition 300000 it stays at 300000.
                    if (player().getCurrentMedia()!!.resumePosition > 0 && playerPosition < player().getCurrentMedia()!!.resumePosition) {
                        playerPosition = player().getCurrentMedia()!!.resumePosition
                    }
                    player().seekTo(playerPosition)
                }
                PlayerState.PAUSED -> {
                    // A pause is reported with the same codes reportPlaybackStop uses.
                    reportPlaybackStop()
                    hideProgress()
                    updatePlayerInfo()
                    findViewById<ImageView>(R.id.imgPlayPause).setEnabled(true)
                }
                PlayerState.ERROR -> {
                    try {
                        hideProgress()
                        updatePlayerInfo()
                        findViewById<ImageView>(R.id.imgPlayPause).setEnabled(true)

                        // Retries play() with no position argument. Exceptions are only printed,
                        // so the subscription keeps receiving events.
                        player().play()
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }

                PlayerState.STOPPED -> {
                    hideProgress()
                    updatePlayerInfo()
                    findViewById<ImageView>(R.id.imgPlayPause).setEnabled(true)
                    try {
                        // Releases the shared PlayerManager instance; a failure is only printed.
                        PlayerManager.getInstance(context()).release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                PlayerState.IDLE -> {
                    hideProgress()
                    updatePlayerInfo()
                    findViewById<ImageView>(R.id.imgPlayPause).setEnabled(true)

                }
                PlayerState.BUFFERING -> {
                    Log.i("yerp", "\n >>>its bufferrin'")
                    showProgress()
                    // Play/pause stays disabled until a later state such as PLAYING, PAUSED or
                    // IDLE enables it again.
                    findViewById<ImageView>(R.id.imgPlayPause).setEnabled(false)
                }

                PlayerState.NEXT_LOADED -> {
                    // Reports the item just before the new current index, which is the one being
                    // left, with the same codes reportPlaybackStop sends for non-live media.
                    playerPosition = 0;
                    presenterPlayerReport.report(
                            player().getQueue()[player().getCurrentIndex() - 1].id,
                            "3",
                            "5",
                            player().getQueue()[player().getCurrentIndex() - 1].reportInfo
                    )
                }

                PlayerState.PREV_LOADED -> {
                    // Mirrors NEXT_LOADED, reporting the item at current index + 1, which is the
                    // one left when stepping back.
                    playerPosition = 0;
                    presenterPlayerReport.report(
                            player().getQueue()[player().getCurrentIndex() + 1].id,
                            "3",
                            "5",
                            player().getQueue()[player().getCurrentIndex() + 1].reportInfo
                    )
                }
            }
            // handlePlayerState is only invoked when the requested orientation is not portrait.
            if (!isPortrait())
                handlePlayerState(state)
        }
        // The ads view gets the player and this activity as its skip listener, which is how
        // hidePlayerButton and showPlayerButton get called.
        findViewById<AdsView>(R.id.adsView).showBasedOnConfigurationRolls(player())
                .withThisSkippableListener(this)
    }

    override fun onReported(success: Boolean) {
        // Only a successful report is logged; a failed one produces no output here.
        if (success)
            try {
                AppUtils.log("Reported")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
    }

    /**
     * Assigned in onCreate before the drawer and player setup, because the click and event
     * handlers they register call it.
     */
    private lateinit var presenterPlayerReport: PlayerReportPresenter

    private fun initPlaylistDrawer() {
        adapterPlayList = PlaylistAdapter()


        findViewById<ImageView>(R.id.btnSubtitle).setOnClickListener { }
        findViewById<TextViewNormal>(R.id.btnMultiAudio).alpha = 0.5f

        // Non-AOD media get a drawer-opening menu button. For AOD, next is disabled, prev and next
        // show the disabled icon, and the menu is dimmed and made unclickable.
        if (!(player().getCurrentMedia()?.type == MediaItem.Type.AOD)) {
            findViewById<ImageView>(R.id.imgMoreMenu).setOnClickListener {
                findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
            }
        } else {
            findViewById<ImageView>(R.id.imgNext)?.isEnabled = false;
            findViewById<ImageView>(R.id.imgNext).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(R.id.imgPrev).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(R.id.imgMoreMenu).alpha = 0.5f;
            findViewById<ImageView>(R.id.imgMoreMenu).setClickable(false);
        }
        findViewById<ListView>(R.id.lstDrawer).onItemClickListener = this
        // The header takes list position 0, which is why onItemClick ignores 0 and subtracts one
        // to get the queue index.
        val header = LayoutInflater.from(context())
                .inflate(R.layout.item_header_playlist, null)
        header.findViewById<TextViewNormal>(R.id.tvHeaderPlaylist).text = player().getCurrentMedia()?.albumName
        findViewById<ListView>(R.id.lstDrawer).addHeaderView(header)
        findViewById<ListView>(R.id.lstDrawer).adapter = adapterPlayList

    }

    override fun onBackPressed() {
        // The bookmark is sent before stop() so getCurrentPosition still reflects where playback
        // was.
        sendExitReport()

        Log.e("WILP", "backpress caled !" )
        player().stop()
        PlayerManager.getInstance(context()).release()

        super.onBackPressed()
    }


    private fun sendExitReport() {
        try {
            if (player().getCurrentMedia()!!.type == MediaItem.Type.VOD) {
                // Bookmarks are whole seconds: 95400 ms becomes "95". Only VOD media are
                // bookmarked. Any exception, including the one !! throws on null media, is printed
                // and the back action continues.
                val position = player().getCurrentPosition() / 1000
                presenterPlayerReport.bookmark(
                        player().getCurrentMedia()!!.id,
                        position.toString() + ""
                )
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    override fun hidePlayerButton() {
        // While the ad's skip state is active, the mask covers the controls and the play tools are
        // dimmed to 10%.
        findViewById<LinearLayout>(R.id.layMask).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rlPlayTools).alpha = 0.1f
    }

    override fun showPlayerButton() {
        findViewById<LinearLayout>(R.id.layMask).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlPlayTools).alpha = 1f
    }

    override fun onResume() {
        super.onResume()

        Log.e("WILP" , "onresume : pos is : "+playerPosition );
        // Plays from the position that onCreate or onRestoreInstanceState left in playerPosition.
        player().play(playerPosition)
    }

    override fun onPause() {
        super.onPause()
        player().pause()
        // The manager is released on every pause; onResume then calls play again with
        // playerPosition.
        PlayerManager.getInstance(context()).release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_player_vod)
        // Defaults to 0 and is replaced by the saved "playerpos" value after a recreation.
        playerPosition = 0L
        savedInstanceState?.let {
            playerPosition = it.getLong("playerpos");
        }
        if (player().getCurrentMedia() == null || player().getCurrentMedia()?.reportInfo == null || player().getCurrentMedia()?.id == null) {
            finish()
        }
        // The presenter gets this activity as its callback, which delivers onReported.
        presenterPlayerReport = PlayerReportPresenterImpl(context(), this)
        // Order matters: the drawer creates adapterPlayList, which initPlayer's PLAYING handler
        // uses, and enterFullscreen needs the views and player already wired.
        initPlaylistDrawer()
        initPlayer()
        enterFullscreen()
    }

    private fun hideProgress() {
        findViewById<ProgressBar>(R.id.prg).visibility = View.INVISIBLE
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        try {
            // Only finger-up events are examined. rawX/rawY are screen coordinates, matching the
            // rects filled by getGlobalVisibleRect.
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                val rectPlayTools = Rect()
                val rectTopMenu = Rect()
                findViewById<RelativeLayout>(R.id.rlPlayTools).getGlobalVisibleRect(rectPlayTools)
                findViewById<LinearLayout>(R.id.rlTopMenu).getGlobalVisibleRect(rectTopMenu)

                if (findViewById<RelativeLayout>(R.id.rlPlayTools).visibility == View.VISIBLE) {

                    // While the tools are visible, only taps outside both toolbars toggle, so
                    // presses on the buttons themselves do not hide the controls.
                    if (!rectPlayTools.contains(event.rawX.toInt(), event.rawY.toInt())
                            && !rectTopMenu.contains(event.rawX.toInt(), event.rawY.toInt())
                    ) {
                        toggleControls()
                    }
                } else {
                    //nothing to examine!
                    toggleControls()
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        // The event is always passed on to super, so buttons still receive their clicks after a
        // toggle.
        return super.dispatchTouchEvent(event)
    }

    private fun toggleControls() {

        // From hidden, this shows the controls and schedules a hide 4000 ms later, first clearing
        // any pending one. From visible, it cancels pending hides and hides at once. Because
        // hideControls only acts in landscape, the tools never become GONE in portrait and every
        // tap there takes the second branch.
        if (findViewById<RelativeLayout>(R.id.rlPlayTools).visibility == View.GONE) {
            showControls();
            if (hideHandler != null) {
                hideHandler?.removeCallbacksAndMessages(null)
            } else {
                hideHandler = Handler();
            }
            hideHandler?.postDelayed({
                hideControls();
            }, 4000)
        } else {
            if (hideHandler != null) {
                hideHandler?.removeCallbacksAndMessages(null)
            }
            hideControls();
        }
    }

    /**
     * Every call reads player().getQueue() directly, so notifyDataSetChanged after PLAYING shows
     * the new current index.
     */
    inner class PlaylistAdapter : BaseAdapter() {
        override fun getItem(position: Int): MediaItem {
            return player().getQueue()[position]
        }

        private var layoutInflater: LayoutInflater = LayoutInflater.from(context())

        override fun getItemId(position: Int): Long {
            // Every id is 0; click handling relies only on position.
            return 0
        }

        override fun getCount(): Int {
            return player().getQueue().size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


            // A fresh row is inflated on every call and convertView is not used, so the accent
            // colour from a current row never carries over to another row.
            val view = layoutInflater.inflate(R.layout.item_player_drawer, null)
            val tvName = view.findViewById<TextViewNormal>(R.id.tvName)
            val tvTime = view.findViewById<TextViewNormal>(R.id.tvTime)
            tvName.text = player().getQueue()[position].title
            tvTime.text = AppUtils.formatTime(player().getQueue()[position].duration)
            // Only the current queue index gets the accent colour; other rows keep the layout's
            // default colours.
            if (player().getCurrentIndex() == position) {
                tvTime.setTextColor(
                        ContextCompat.getColor(
                                context(),
                                R.color.colorAccent
                        )
                )
                tvName.setTextColor(
                        ContextCompat.getColor(
                                context(),
                                R.color.colorAccent
                        )
                )
            }

            return view
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val currentPosSave = player().getCurrentPosition()

        // Read back under the same key in both onCreate and onRestoreInstanceState.
        outState.putLong("playerpos", currentPosSave.toLong())

        Log.e("WILP", ",currentPosSave.toLong() -> " + currentPosSave.toLong())

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        Log.e("WILP", "onRestore Called")
        savedInstanceState?.let {
            // This runs after onCreate and before onResume, so it restores the same value onCreate
            // already read and onResume then plays from it.
            playerPosition = it.getLong("playerpos");
            Log.e("WILP", "onRestore : pos is : ${playerPosition}");


        }
    }

    /**
     * A null config comes from internal calls (enterFullscreen and the screen-size button): super
     * is skipped and only the layout work runs. The orientation is set to sensor landscape
     * here unless portrait was explicitly requested.
     */
    override fun onConfigurationChanged(newConfig: Configuration) = layoutPlayer(newConfig)

    /**
     * Both the frame and the video view are sized to fill their parent in either orientation. The
     * rest of the method sets the description visibility, the hide timer and the window flags.
     */
    private fun layoutPlayer(newConfig: Configuration?) {
        if (!isPortrait())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        if (newConfig != null)
            super.onConfigurationChanged(newConfig)
        findViewById<AdsView>(R.id.adsView).setBios(0f)
        findViewById<RelativeLayout>(R.id.rlFrmPlayer).layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        findViewById<VideoView>(R.id.surfaceView).layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        findViewById<LinearLayout>(R.id.rlTopMenu).bringToFront()
        if ((player().getCurrentMedia()?.type == MediaItem.Type.AOD)) {
            findViewById<TextViewNormal>(R.id.tvDesc)?.let {
                it.visibility = View.GONE
            }
        } else {
            findViewById<TextViewNormal>(R.id.tvDesc)?.let {
                it.visibility = View.VISIBLE
            }
        }
        // This uses a new Handler rather than hideHandler, so toggleControls cannot cancel this
        // delayed hide.
        Handler().postDelayed({
            hideControls();
        }, 4000)
        applyImmersiveMode()
        // FLAG_FULLSCREEN is added on every layout pass, in portrait as well, and no code in this
        // class clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (player() as PlayerHuawei).refreshDisplay()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the header row. For any other row, the outgoing item is reported with the
        // stop codes, the same queue is restarted at position - 1, and playback begins from 0:
        // tapping row 3 plays queue index 2. The drawer closes either way.
        if (position != 0) {
            playerPosition = 0;
            player().stop()
            presenterPlayerReport.report(
                    player().getCurrentMedia()!!.id,
                    "3",
                    "5",
                    player().getCurrentMedia()!!.reportInfo
            )
            player().setQueue(player().getQueue(), position - 1)
            player().play(0)
        }
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seek: SeekBar?) {
        if (seek != null) {
            // Seeks only when the user lets go. Progress is in milliseconds because the max was
            // set to the duration.
            player().seekTo(seek.progress.toLong())
        }
    }

    override fun onDestroy() {
        // The subscription is disposed first so no player event touches views while the player is
        // stopped and released.
        playerSubscription?.dispose()
        findViewById<AdsView>(R.id.adsView).unsubscribePresenter()

        player().stop();
        PlayerManager.getInstance(context()).release();
        super.onDestroy()
    }

    override fun onProgressChanged(player: SeekBar?, progress: Int, fromUser: Boolean) {
        // A user drag pushes the auto-hide back by another 4000 ms, keeping the controls up while
        // seeking. Nothing happens before hideHandler exists.
        hideHandler?.let {
            if (fromUser) {
                hideHandler?.removeCallbacksAndMessages(null)
                hideHandler?.postDelayed({
                    hideControls();
                }, 4000)
            }
        }
    }

    private fun updatePlayerInfo() {
        if (player().isPlaying()) {
            findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.pause)
        } else {
            findViewById<ImageView>(R.id.imgPlayPause).setImageResource(R.drawable.play)
        }

        // AOD media show title as title and description as description. All other types swap the
        // two and force the description view visible.
        if (
                (player().getCurrentMedia()?.type == MediaItem.Type.AOD)
        ) {
            findViewById<TextViewMedium>(R.id.tvTitle).text =
                    player().getCurrentMedia()?.title
            findViewById<TextViewNormal>(R.id.tvDesc).text =
                    player().getCurrentMedia()?.description
        } else {
            findViewById<TextViewNormal>(R.id.tvDesc).let {
                it.visibility = View.VISIBLE
            }
            findViewById<TextViewMedium>(R.id.tvTitle).text =
                    player().getCurrentMedia()?.description
            findViewById<TextViewNormal>(R.id.tvDesc).text =
                    player().getCurrentMedia()?.title
        }
    }

    private fun reportPlaybackStart() {
        // The block runs via CollectionUtils.withList with the current media, its id and its
        // reportInfo. LIVE media are reported with "6","4" and all other types with "3","4".
        CollectionUtils.withList(
                player().getCurrentMedia(),
                player().getCurrentMedia()?.id,
                player().getCurrentMedia()?.reportInfo
        ) {
            if (player().getCurrentMedia()?.type == MediaItem.Type.LIVE)
                presenterPlayerReport.report(
                        player().getCurrentMedia()!!.id,
                        "6",
                        "4",
                        player().getCurrentMedia()!!.reportInfo
                )
            else
                presenterPlayerReport.report(
                        player().getCurrentMedia()?.id ?: "",
                        "3", "4",
                        player().getCurrentMedia()!!.reportInfo
                )
        }
    }

    private fun reportPlaybackStop() {
        // Same structure as reportPlaybackStart, with "5" as the second code for both live and
        // other media.
        CollectionUtils.withList(
                player().getCurrentMedia(),
                player().getCurrentMedia()?.id,
                player().getCurrentMedia()?.reportInfo
        ) {

            if (player().getCurrentMedia()?.type == MediaItem.Type.LIVE)
                presenterPlayerReport.report(
                        player().getCurrentMedia()!!.id,
                        "6",
                        "5",
                        player().getCurrentMedia()!!.reportInfo
                )
            else
                presenterPlayerReport.report(
                        player().getCurrentMedia()!!.id,
                        "3",
                        "5",
                        player().getCurrentMedia()!!.reportInfo
                )
        }
    }

    /**
     * Checks the requested orientation, not the current configuration, so an unspecified or
     * landscape request counts as not portrait.
     */
    private fun isPortrait(): Boolean =
            requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
