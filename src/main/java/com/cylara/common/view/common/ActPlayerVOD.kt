package com.cylara.common.view.common

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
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

import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BitRateDialogHelper
import unnamed.CollectionUtils
import unnamed.MediaItem
import unnamed.PlayerCallbacks
import unnamed.PlayerConfig
import unnamed.PlayerManager
import unnamed.PlayerReportPresenter
import unnamed.PlayerReportPresenterImpl
import unnamed.PlayerState
import unnamed.HuaweiPlayer
import unnamed.ViewIds

class ActPlayerVOD : BaseActivity(), SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener,
        PlayerCallbacks, AdvertisementPlayerButtonListener {


    private lateinit var adapterPlayList: PlaylistAdapter
    private var playerSubscription: Disposable? = null
    var hideHandler: Handler? = null

    /**
     * Starts at -1 and is set to 0 or the saved "playerpos" value in onCreate. After that it
     * tracks the last reported position and is reset to 0 whenever the item changes.
     */
    private var playerPosition: Long = -1


    /**
     * In sensor landscape, this hides the status and navigation bars in immersive mode. In any
     * other orientation, flag 0 restores both bars.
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
     * The controls are only hidden in landscape; portrait keeps them visible. Immersive mode is
     * reapplied because showing the controls can bring the system bars back.
     */
    private fun hideControls() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            findViewById<LinearLayout>(ViewIds.rlTopMenu)?.let {
                it.visibility = View.GONE
            }
            findViewById<RelativeLayout>(ViewIds.rlPlayTools)?.let {
                it.visibility = View.GONE
            }
            applyImmersiveMode()
        }
    }

    private fun showControls() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            findViewById<LinearLayout>(ViewIds.rlTopMenu)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<RelativeLayout>(ViewIds.rlPlayTools)?.let {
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
     * Passing null runs the layout setup of onConfigurationChanged without calling super.
     */
    private fun enterFullscreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        findViewById<ImageView>(ViewIds.btnScreenSize).setImageResource(R.drawable.mini_screen)
        onConfigurationChanged(null)
    }

    private fun showProgress() {
        findViewById<ProgressBar>(ViewIds.prg).visibility = View.VISIBLE
    }


    /**
     * The Huawei player is attached to this activity before the display surface is set.
     */
    private fun initPlayer() {
        if (isHuawei()) {
            (player as HuaweiPlayer).attachActivity(this)
        }

        player.setDisplay(findViewById(ViewIds.surfaceView))
        findViewById<ImageView>(ViewIds.imgPlayPause).setOnClickListener {
            if (player.isPlaying()) player.pause()
            else if (player.isReady()) player.play()
            else player.play()
        }

        findViewById<ImageView>(ViewIds.imgNext).setOnClickListener {
            // Reset so the PLAYING handler does not seek the next item to the previous item's
            // position.
            playerPosition = 0;
            player.next()
        }

        findViewById<ImageView>(ViewIds.imgPrev).setOnClickListener {
            playerPosition = 0;
            player.previous()
        }

        findViewById<ImageView>(ViewIds.imgForward).setOnClickListener {
            player.seekTo(player.currentPosition() + PlayerConfig.forwardStep())
        }


        findViewById<ImageView>(ViewIds.imgBackWard).setOnClickListener {
            player.seekTo(player.currentPosition() + PlayerConfig.backwardStep())
        }


        findViewById<ImageView>(ViewIds.imgBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(ViewIds.btnScreenSize).setOnClickListener {
            requestedOrientation = if (!isPortrait()) {
                findViewById<ImageView>(ViewIds.btnScreenSize).setImageResource(R.drawable.full_screen)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                findViewById<ImageView>(ViewIds.btnScreenSize).setImageResource(R.drawable.mini_screen)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            onConfigurationChanged(null)
        }

        findViewById<TextViewNormal>(ViewIds.btnBitRate).setOnClickListener {
            var list = player.bitRates()
            BitRateDialogHelper.show(activityContext(), list, findViewById(ViewIds.btnBitRate)
            ) {
                // The list is captured when the dialog opens. first() throws
                // NoSuchElementException if no bitrate has the chosen value.
                player.setBitRate(list.first { br -> br.value() == it })
            }
        }

        findViewById<SeekBar>(ViewIds.seekBar).setOnSeekBarChangeListener(this)
        // foreach event from player to update UI

        playerSubscription = player.playerEvents()?.subscribe { playerEvent ->
            val state = playerEvent.state()
            val totalDuration = playerEvent.duration()
            val position = playerEvent.position()
            val bufferPosition = playerEvent.bufferPosition()
            val error = playerEvent.errorInfo()
            when (state) {
                PlayerState.UPDATING_SEEK -> {
                    // The SeekBar works in Int, so its max and progress use the same units as the
                    // player positions. Values above Int.MAX_VALUE (2 147 483 647) would wrap.
                    findViewById<SeekBar>(ViewIds.seekBar).max = totalDuration.toInt()

                    findViewById<SeekBar>(ViewIds.seekBar)?.let {
                        // The position update is skipped while the thumb is held, so the thumb
                        // does not jump back under the finger. The seek itself is applied in
                        // onStopTrackingTouch.
                        if (!it.isPressed) {
                            findViewById<SeekBar>(ViewIds.seekBar).progress = position.toInt()
                        }
                    }
                    playerPosition = position;
                    findViewById<TextViewAutoSize>(ViewIds.tvElapsed).text =
                            AppUtils.formatTime(AppUtils.splitTime(position))
                    findViewById<TextViewAutoSize>(ViewIds.tvTotal).text =
                            AppUtils.formatTime(AppUtils.splitTime(totalDuration))
                    updatePlayerInfo()
                    hideProgress()
                    findViewById<ImageView>(ViewIds.imgPlayPause)?.setEnabled(true)


                    if (player.isPlaying()) {
                        reportPlaybackStart()
                    }

                }

                PlayerState.PLAYING -> {
                    if (player.isPlaying()) {
                        reportPlaybackStart()
                    }
                    hideProgress()
                    updatePlayerInfo()
                    adapterPlayList.notifyDataSetChanged()
                    findViewById<ImageView>(ViewIds.imgPlayPause).setEnabled(true)


                    if (player.currentItem()!!.isResumable() && playerPosition < player.currentItem()!!.duration()) {
                        playerPosition = player.currentItem()!!.duration().toLong()
                    }
                    // Applies the saved or restored position once playback starts. It is 0 after
                    // next, previous or a playlist pick, so a new item starts from its beginning.
                    player.seekTo(playerPosition)
                }
                PlayerState.PAUSED -> {
                    reportPlaybackStop()
                    hideProgress()
                    updatePlayerInfo()
                    findViewById<ImageView>(ViewIds.imgPlayPause).setEnabled(true)
                }
                PlayerState.ERROR -> {
                    try {
                        hideProgress()
                        updatePlayerInfo()
                        findViewById<ImageView>(ViewIds.imgPlayPause).setEnabled(true)

                        // On error, playback is retried immediately. Exceptions are caught here so
                        // a throw inside the subscriber does not end the event stream.
                        player.play()
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }

                PlayerState.STOPPED -> {
                    hideProgress()
                    updatePlayerInfo()
                    findViewById<ImageView>(ViewIds.imgPlayPause).setEnabled(true)
                    try {
                        // STOPPED releases the shared PlayerManager instance; a failure there is
                        // only logged.
                        PlayerManager.getInstance(activityContext()).release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                PlayerState.IDLE -> {
                    hideProgress()
                    updatePlayerInfo()
                    findViewById<ImageView>(ViewIds.imgPlayPause).setEnabled(true)

                }
                PlayerState.BUFFERING -> {
                    Log.i("yerp", "\n >>>its bufferrin'")
                    showProgress()
                    findViewById<ImageView>(ViewIds.imgPlayPause).setEnabled(false)
                }

                PlayerState.NEXT_LOADED -> {
                    playerPosition = 0;
                    // By the time NEXT_LOADED arrives, currentIndex() already points at the new
                    // item, so the item being left is at index - 1. It is reported with the same
                    // "3", "5" pair that reportPlaybackStop sends in its non-6 branch. The !!
                    // requires that an item exists at that index.
                    presenterPlayerReport.reportEvent(
                            player.itemAt(player.currentIndex() - 1)!!.mediaId(),
                            "3",
                            "5",
                            player.itemAt(player.currentIndex() - 1)!!.token()
                    )
                }

                PlayerState.PREV_LOADED -> {
                    playerPosition = 0;
                    // PREV_LOADED mirrors NEXT_LOADED: the index has already moved back, so the
                    // item being left is at index + 1.
                    presenterPlayerReport.reportEvent(
                            player.itemAt(player.currentIndex() + 1)!!.mediaId(),
                            "3",
                            "5",
                            player.itemAt(player.currentIndex() + 1)!!.token()
                    )
                }
            }
            if (!isPortrait())
                handlePlayerState(state)
        }
        findViewById<AdsView>(ViewIds.adsView).showBasedOnConfigurationRolls(player)
                .withThisSkippableListener(this)
    }

    override fun onReported(success: Boolean) {
        if (success)
            try {
                AppUtils.showToast("Reported")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
    }

    private lateinit var presenterPlayerReport: PlayerReportPresenter

    private fun initPlaylistDrawer() {
        adapterPlayList = PlaylistAdapter()


        findViewById<ImageView>(ViewIds.btnSubtitle).setOnClickListener { }
        findViewById<TextViewNormal>(ViewIds.btnMultiAudio).alpha = 0.5f

        // Audio-only content disables next, shows the disabled icon on next and previous, and dims
        // the playlist menu so it cannot open.
        if (!player.isAudioOnly()) {
            findViewById<ImageView>(ViewIds.imgMoreMenu).setOnClickListener {
                findViewById<DrawerLayout>(ViewIds.drawerLayout).openDrawer(Gravity.START)
            }
        } else {
            findViewById<ImageView>(ViewIds.imgNext)?.isEnabled = false;
            findViewById<ImageView>(ViewIds.imgNext).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(ViewIds.imgPrev).setImageResource(R.drawable.next_disable)
            findViewById<ImageView>(ViewIds.imgMoreMenu).alpha = 0.5f;
            findViewById<ImageView>(ViewIds.imgMoreMenu).setClickable(false);
        }
        // The header takes adapter position 0, so onItemClick maps position n to playlist index n
        // - 1. The header is added before the adapter is set, because older ListView versions
        // reject addHeaderView after setAdapter.
        findViewById<ListView>(ViewIds.lstDrawer).onItemClickListener = this
        val header = LayoutInflater.from(activityContext())
                .inflate(R.layout.item_header_playlist, null)
        header.findViewById<TextViewNormal>(R.id.tvHeaderPlaylist).text = player.title()
        findViewById<ListView>(ViewIds.lstDrawer).addHeaderView(header)
        findViewById<ListView>(ViewIds.lstDrawer).adapter = adapterPlayList

    }

    override fun onBackPressed() {
        // The exit report reads the current position, so it runs before the player is stopped and
        // the PlayerManager is released.
        sendExitReport()

        Log.e("WILP", "backpress caled !" )
        player.stop()
        PlayerManager.getInstance(activityContext()).release()

        super.onBackPressed()
    }


    private fun sendExitReport() {
        // Any failure here, including a null current item, is only logged, so leaving the screen
        // is never blocked.
        try {
            if (player.currentItem()!!.shouldReportExit()) {
                // The position is converted from milliseconds to whole seconds, e.g. 95 500 -> 95.
                val position = player.currentPosition() / 1000
                presenterPlayerReport.reportPosition(
                        player.currentItem()!!.mediaId(),
                        position.toString() + ""
                )
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    override fun hidePlayerButton() {
        findViewById<LinearLayout>(ViewIds.layMask).visibility = View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.rlPlayTools).alpha = 0.1f
    }

    override fun showPlayerButton() {
        findViewById<LinearLayout>(ViewIds.layMask).visibility = View.GONE
        findViewById<RelativeLayout>(ViewIds.rlPlayTools).alpha = 1f
    }

    /**
     * Playback resumes here. onPause pauses and releases the PlayerManager.
     */
    override fun onResume() {
        super.onResume()

        Log.e("WILP" , "onresume : pos is : "+playerPosition );
        player.play()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
        PlayerManager.getInstance(activityContext()).release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_player_vod)
        // The position is reset and then restored from the "playerpos" key written in
        // onSaveInstanceState. onRestoreInstanceState restores it again later.
        playerPosition = 0L
        savedInstanceState?.let {
            playerPosition = it.getLong("playerpos");
        }
        // finish() only schedules the activity to close; the rest of onCreate still runs, so
        // everything below must cope with a missing current item, token or media id.
        if (player.currentItem() == null || player.currentItem()?.token() == null || player.currentItem()?.mediaId() == null) {
            finish()
        }
        presenterPlayerReport = PlayerReportPresenterImpl(activityContext(), this)
        initPlaylistDrawer()
        initPlayer()
        enterFullscreen()
    }

    private fun hideProgress() {
        findViewById<ProgressBar>(ViewIds.prg).visibility = View.INVISIBLE
    }

    /**
     * On ACTION_UP, visible controls are hidden by a tap outside both bars, and hidden controls
     * are shown by any tap. Global visible rects are screen coordinates, so they are compared with
     * rawX/rawY. The event always reaches super, so taps on the controls still work.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        try {
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                val rectPlayTools = Rect()
                val rectTopMenu = Rect()
                findViewById<RelativeLayout>(ViewIds.rlPlayTools).getGlobalVisibleRect(rectPlayTools)
                findViewById<LinearLayout>(ViewIds.rlTopMenu).getGlobalVisibleRect(rectTopMenu)

                if (findViewById<RelativeLayout>(ViewIds.rlPlayTools).visibility == View.VISIBLE) {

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
        return super.dispatchTouchEvent(event)
    }

    /**
     * Showing the controls starts a 4000 ms auto-hide. Any pending hide is cleared first, so only
     * one timer is live. The Handler is created lazily the first time the controls are shown.
     */
    private fun toggleControls() {

        if (findViewById<RelativeLayout>(ViewIds.rlPlayTools).visibility == View.GONE) {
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

    inner class PlaylistAdapter : BaseAdapter() {
        override fun getItem(p0: Int): MediaItem {
            return player.playlist()[p0]
        }

        private var layoutInflater: LayoutInflater = LayoutInflater.from(activityContext())

        override fun getItemId(p0: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return player.playlistSize()
        }

        override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {


            val view = layoutInflater.inflate(R.layout.item_player_drawer, null)
            val tvName = view.findViewById<TextViewNormal>(R.id.tvName)
            val tvTime = view.findViewById<TextViewNormal>(R.id.tvTime)
            tvName.text = player.playlist()[p0].title()
            tvTime.text = AppUtils.formatTime(
                    AppUtils.splitTime(
                            player.playlist()[p0].durationSeconds().toLong() * 1000
                    )
            )
            // Each row is freshly inflated, so only the current item needs coloring; other rows
            // keep the layout's default color.
            if (player.currentIndex() == p0) {
                tvTime.setTextColor(
                        ContextCompat.getColor(
                                activityContext(),
                                R.color.colorAccent
                        )
                )
                tvName.setTextColor(
                        ContextCompat.getColor(
                                activityContext(),
                                R.color.colorAccent
                        )
                )
            }

            return view
        }


    }

    /**
     * Stores the live player position under "playerpos". onCreate and onRestoreInstanceState read
     * it back into playerPosition.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

        val currentPosSave = player.currentPosition()

        outState?.putLong("playerpos", currentPosSave.toLong())

        Log.e("WILP", ",currentPosSave.toLong() -> " + currentPosSave.toLong())

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)

        Log.e("WILP", "onRestore Called")
        savedInstanceState?.let {
            playerPosition = it.getLong("playerpos");
            Log.e("WILP", "onRestore : pos is : ${playerPosition}");


        }
    }

    /**
     * A null config comes from internal calls (enterFullscreen and the screen-size button): super
     * is skipped and only the layout work runs. The orientation is always set back to sensor
     * landscape here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        if (newConfig != null)
            super.onConfigurationChanged(newConfig)
        findViewById<AdsView>(ViewIds.adsView).setBios(0f)
        findViewById<RelativeLayout>(ViewIds.rlFrmPlayer).layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        findViewById<VideoView>(ViewIds.surfaceView).layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        findViewById<LinearLayout>(ViewIds.rlTopMenu).bringToFront()
        if (player.isAudioOnly()) {
            findViewById<TextViewNormal>(ViewIds.tvDesc)?.let {
                it.visibility = View.GONE
            }
        } else {
            findViewById<TextViewNormal>(ViewIds.tvDesc)?.let {
                it.visibility = View.VISIBLE
            }
        }
        // This hide timer uses its own Handler, not hideHandler, so toggleControls cannot cancel
        // it.
        Handler().postDelayed({
            hideControls();
        }, 4000)
        applyImmersiveMode()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (player as HuaweiPlayer).refreshDisplay()
    }

    /**
     * Position 0 is the header, and a click on it only closes the drawer. Any other click stops
     * the current item, reports it with "3", "5" and plays playlist index position - 1. The
     * position is reset so the PLAYING handler starts the new item at 0.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != 0) {
            playerPosition = 0;
            player.stop()
            presenterPlayerReport.reportEvent(
                    player.currentItem()!!.mediaId(),
                    "3",
                    "5",
                    player.currentItem()!!.token()
            )
            player.playAt(position - 1)
        }
        findViewById<DrawerLayout>(ViewIds.drawerLayout).closeDrawers()
    }

    override fun onStartTrackingTouch(p0: SeekBar?) = Unit
    /**
     * Seeking happens only when the thumb is released, using the SeekBar's progress.
     */
    override fun onStopTrackingTouch(seek: SeekBar?) {
        if (seek != null) {
            player.seekTo(seek.progress.toLong())
        }
    }

    /**
     * The subscription is disposed first, so no player event updates views during teardown.
     */
    override fun onDestroy() {
        playerSubscription?.dispose()
        findViewById<AdsView>(ViewIds.adsView).unsubscribePresenter()

        player.stop();
        PlayerManager.getInstance(activityContext()).release();
        super.onDestroy()
    }

    /**
     * The 4000 ms hide timer restarts only for user drags, and only after hideHandler exists, i.e.
     * after the controls have been toggled once.
     */
    override fun onProgressChanged(player: SeekBar?, progress: Int, fromUser: Boolean) {
        hideHandler?.let {
            if (fromUser) {
                hideHandler?.removeCallbacksAndMessages(null)
                hideHandler?.postDelayed({
                    hideControls();
                }, 4000)
            }
        }
    }

    /**
     * For audio-only content, title goes to tvTitle and description to tvDesc. For video the two
     * are swapped, and tvDesc is forced visible.
     */
    private fun updatePlayerInfo() {
        if (player.isPlaying()) {
            findViewById<ImageView>(ViewIds.imgPlayPause).setImageResource(R.drawable.pause)
        } else {
            findViewById<ImageView>(ViewIds.imgPlayPause).setImageResource(R.drawable.play)
        }

        if (
                player.isAudioOnly()
        ) {
            findViewById<TextViewMedium>(ViewIds.tvTitle).text =
                    player.currentItem()?.title()
            findViewById<TextViewNormal>(ViewIds.tvDesc).text =
                    player.currentItem()?.description()
        } else {
            findViewById<TextViewNormal>(ViewIds.tvDesc).let {
                it.visibility = View.VISIBLE
            }
            findViewById<TextViewMedium>(ViewIds.tvTitle).text =
                    player.currentItem()?.description()
            findViewById<TextViewNormal>(ViewIds.tvDesc).text =
                    player.currentItem()?.title()
        }
    }

    /**
     * The second code is "4" here; reportPlaybackStop sends "5" in the same slot. Player type 6
     * sends "6" as the first code, other types send "3".
     */
    private fun reportPlaybackStart() {
        CollectionUtils.withList(
                player.currentItem(),
                player.currentItem()?.mediaId(),
                player.currentItem()?.token()
        ) {
            if (AppUtils.getPlayerType() == 6)
                presenterPlayerReport.reportEvent(
                        player.currentItem()!!.mediaId(),
                        "6",
                        "4",
                        player.currentItem()!!.token()
                )
            else
                presenterPlayerReport.reportEvent(
                        player.currentItem()?.mediaId() ?: "",
                        "3", "4",
                        player.currentItem()!!.token()
                )
        }
    }

    private fun reportPlaybackStop() {
        CollectionUtils.withList(
                player.currentItem(),
                player.currentItem()?.mediaId(),
                player.currentItem()?.token()
        ) {

            if (AppUtils.getPlayerType() == 6)
                presenterPlayerReport.reportEvent(
                        player.currentItem()!!.mediaId(),
                        "6",
                        "5",
                        player.currentItem()!!.token()!!
                )
            else
                presenterPlayerReport.reportEvent(
                        player.currentItem()!!.mediaId(),
                        "3",
                        "5",
                        player.currentItem()!!.token()!!
                )
        }
    }

    /**
     * Only the explicit portrait request counts; sensor landscape and unspecified both return
     * false.
     */
    private fun isPortrait(): Boolean =
            requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
