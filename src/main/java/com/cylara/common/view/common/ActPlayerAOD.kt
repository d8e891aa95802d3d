/*
 * Runs a full-screen player screen for the shared player returned by player(), with transport
 * buttons, a seek bar, a bitrate picker, an ad view and a side drawer that lists the player's
 * queue. onCreate closes the screen unless the current media has an id and report info, and then
 * calls initDrawer and initPlayerControls in that order. initPlayerControls subscribes to player
 * events and redraws the UI for each PlayerState. lastPlayedId is shared by the event handler,
 * onItemClick and onDestroy, and decides when the start and end reports are sent through the
 * report presenter.
 */
package com.cylara.common.view.common

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.SeekBar
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout

import com.cylara.R
import com.cylara.common.utils.widget.AdsView
import com.cylara.common.utils.widget.AdvertisementPlayerButtonListener
import com.cylara.common.utils.widget.textview.TextViewNormal

import io.reactivex.disposables.CompositeDisposable


import com.cylara.common.utils.AppUtils
import com.cylara.common.base.BaseActivity
import com.cylara.common.player.BitRate
import com.cylara.common.utils.BitRateDialogHelper
import com.cylara.common.utils.ImageLoader
import com.cylara.common.player.MediaItem
import com.cylara.common.player.PlayerCallbacks
import com.cylara.common.player.PlayerConfig
import com.cylara.common.player.PlayerEvent
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerReportPresenter
import com.cylara.common.player.PlayerReportPresenterImpl
import com.cylara.common.player.PlayerState

/**
 * Also acts as the seek bar listener, the drawer item click listener, the presenter's report
 * callback and the ad view's button listener.
 */
class ActPlayerAOD : BaseActivity(), SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, PlayerCallbacks, AdvertisementPlayerButtonListener {
    /**
     * Holds the player event subscription. Both onCreate paths assign it, so the dispose call in
     * onDestroy never reads an uninitialized lateinit.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Each view is looked up on first use, so none of them may be touched before setContentView in
     * onCreate.
     */
    private val imgMoreMenu by lazy { findViewById<ImageView>(R.id.imgMoreMenu) }
    private val drawerLayout by lazy { findViewById<DrawerLayout>(R.id.drawerLayout) }
    private val lstDrawer by lazy { findViewById<ListView>(R.id.lstDrawer) }
    private val imgPlayPause by lazy { findViewById<ImageView>(R.id.imgPlayPause) }
    private val imgNext by lazy { findViewById<ImageView>(R.id.imgNext) }
    private val imgPrev by lazy { findViewById<ImageView>(R.id.imgPrev) }
    private val imgForward by lazy { findViewById<ImageView>(R.id.imgForward) }
    private val imgBackWard by lazy { findViewById<ImageView>(R.id.imgBackWard) }
    private val imgBack by lazy { findViewById<ImageView>(R.id.imgBack) }
    private val btnScreenSize by lazy { findViewById<ImageView>(R.id.btnScreenSize) }
    private val btnBitRate by lazy { findViewById<ImageView>(R.id.btnBitRate) }
    private val seekBar by lazy { findViewById<SeekBar>(R.id.seekBar) }
    private val adsView by lazy { findViewById<AdsView>(R.id.adsView) }
    private val prg by lazy { findViewById<View>(R.id.prg) }
    private val imgBanner by lazy { findViewById<ImageView>(R.id.imgBanner) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val tvDesc by lazy { findViewById<TextView>(R.id.tvDesc) }
    private val tvElapsed by lazy { findViewById<TextView>(R.id.tvElapsed) }
    private val tvTotal by lazy { findViewById<TextView>(R.id.tvTotal) }
    private val layMask by lazy { findViewById<View>(R.id.layMask) }
    private val rlPlayTools by lazy { findViewById<View>(R.id.rlPlayTools) }


    private lateinit var adapterPlayList: PlayListAdapter

    private lateinit var presenterPlayerReport: PlayerReportPresenter

    /**
     * Id of the item whose start report was sent, or "-1" if there is none. A PLAYING event for a
     * different id counts as a first play.
     */
    private var lastPlayedId: String = "-1"

    /**
     * Url of the banner image that was last loaded, so updateControls starts a new load only when
     * the current media's url differs.
     */
    var lastBannerUrl: String = ""

    /**
     * Reads straight from the player's queue on every call, so notifyDataSetChanged is enough to
     * show queue or index changes.
     */
    inner class PlayListAdapter : BaseAdapter() {

        val inflater = LayoutInflater.from(context())

        override fun getItem(position: Int): MediaItem = player().getQueue()[position]

        /**
         * Every row has id 0; onItemClick works from the position instead.
         */
        override fun getItemId(position: Int): Long = 0

        override fun getCount(): Int = player().getQueue().size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on each call, so the accent colour set on the current row
            // never carries over to another position.
            val row = inflater.inflate(R.layout.item_player_drawer, null)
            val tvName = row.findViewById<TextViewNormal>(R.id.tvName)
            val tvTime = row.findViewById<TextViewNormal>(R.id.tvTime)

            tvName.text = player().getQueue()[position].title
            tvTime.text = AppUtils.formatTime(player().getQueue()[position].duration)
            // Highlight the item that is currently playing
            if (player().getCurrentIndex() == position) {
                tvTime.setTextColor(ContextCompat.getColor(context(), R.color.colorAccent))
                tvName.setTextColor(ContextCompat.getColor(context(), R.color.colorAccent))
            }
            return row;
        }
    }


    /**
     * Called back by the report presenter; only a successful report is logged.
     */
    override fun onReported(status: Boolean) {
        if (status) {
            try {
                AppUtils.log("Reported")
            } catch (ex: Exception) {
                ex.printStackTrace()

            }

        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Seeks only when the drag ends. Progress uses the same units as the event position set in
     * UPDATING_SEEK: with max 180000, releasing at 90000 calls seekTo(90000).
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            player().seekTo(seekBar.progress.toLong())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_player_aod)
        presenterPlayerReport = PlayerReportPresenterImpl(context(), this)
        // The translucent status bar is cleared and bar backgrounds are enabled so the colour set
        // below is actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }
        // Close the screen when there is no playable item
        if (player().getCurrentMedia() != null && player().getCurrentMedia()?.reportInfo != null && player().getCurrentMedia()?.id != null) {

        } else {
            // Returns before any setup, so no drawer, listeners or subscription are created for a
            // screen that is closing.
            finish()
            compositeDisposable = CompositeDisposable()
            return
        }


        compositeDisposable = CompositeDisposable()
        initDrawer()
        initPlayerControls()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The subscription is disposed before the player is stopped, so events caused by stopping no
     * longer reach the views.
     */
    override fun onDestroy() {
        Log.w("hustate", "OnDestroy Called")
        compositeDisposable.dispose()
        adsView.unsubscribePresenter()
        player().stop()
        // An end report is sent only if the current item had its start report sent. With
        // lastPlayedId "a" and current id "a" it is reported, but with "-1" nothing is sent.
        if (lastPlayedId == player().getCurrentMedia()?.id) {
            presenterPlayerReport.report(player().getCurrentMedia()!!.id, "3", "5", player().getCurrentMedia()!!.reportInfo)
            lastPlayedId = "-1"
        }

        // The manager is released after the end report, which still reads the current media.
        PlayerManager.getInstance(context()).release()
        super.onDestroy()
    }

    /**
     * The header is added before the adapter is set. It takes list position 0 and shifts every
     * queue item down by one.
     */
    private fun initDrawer() {
        adapterPlayList = PlayListAdapter()

        imgMoreMenu.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }

        lstDrawer.onItemClickListener = this
        val headerView = LayoutInflater.from(context()).inflate(R.layout.item_header_playlist, null)

        // Set once from the media that is current at setup, and not refreshed when the item
        // changes.
        headerView.findViewById<TextViewNormal>(R.id.tvHeaderPlaylist).text = player().getCurrentMedia()?.albumName


        lstDrawer.addHeaderView(headerView)
        lstDrawer.adapter = adapterPlayList
    }

    private fun initPlayerControls() {
        Log.e("plr", "player state : ${player().isPlaying()}  and ${player().getCurrentMedia()?.toString()} ")
        // When the player is not playing, both branches resume through playMedia from the current
        // position.
        imgPlayPause.setOnClickListener {
            if (player().isPlaying()) {
                player().pause()
            } else {
                if (player().isStarted()) {
                    playMedia()
                } else {
                    playMedia()
                }
            }
        }
        imgNext.setOnClickListener {
            player().next()
        }
        imgPrev.setOnClickListener {
            player().previous()
        }
        imgForward.setOnClickListener {
            // Moves to the current position plus the configured forward step.
            player().seekTo(player().getCurrentPosition().toLong() + PlayerConfig.seekForwardStep())
        }
        imgBackWard.setOnClickListener {
            // Moves to the current position plus PlayerConfig.seekBackwardStep().
            player().seekTo(player().getCurrentPosition().toLong() + PlayerConfig.seekBackwardStep())
        }


        imgBack.setOnClickListener {
            onBackPressed()
        }

        // The screen-size button is shown in its disabled look and cannot be pressed on this
        // screen.
        btnScreenSize.setImageResource(R.drawable.full_screen_disable)
        btnScreenSize.isEnabled = false
        btnBitRate.setOnClickListener {
            val bitrates = player().bitRates()
            // The dialog returns a plain Int, which is matched back to the BitRate with the same
            // value(). first throws if none matches, so the dialog has to offer values from this
            // list.
            BitRateDialogHelper.show(context(), bitrates, btnBitRate) { selectedBitRate: Int ->

                val player = player()

                val bit = bitrates.first { it: BitRate ->
                    return@first it.value() == selectedBitRate
                }

                player.selectBitRate(bit)
            }
        }

        seekBar.setOnSeekBarChangeListener(this)

        // Draws the current state at once, without waiting for the first player event.
        updateControls()

        imgPlayPause.setImageResource(if (player().isPlaying()) R.drawable.pause else R.drawable.play)

        // Each state sets the spinner and the play button. BUFFERING disables the button so it
        // can't be toggled while loading, and every other listed state enables it again.
        player().getEvents()?.subscribe({ event: PlayerEvent ->

            when (event.getState()) {
                PlayerState.IDLE -> {
                    hideProgressBar()
                    updateControls()
                    imgPlayPause.isEnabled = true
                }
                PlayerState.BUFFERING -> {
                    showProgressBar()
                    imgPlayPause.isEnabled = false

                }
                PlayerState.PLAYING -> {
                    // Example: lastPlayedId "-1" and media "a" give a first play, so the start
                    // report is sent and lastPlayedId becomes "a". A later PLAYING for "a" after a
                    // pause sends nothing.
                    val firstPlay = lastPlayedId != player().getCurrentMedia()!!.id
                    lastPlayedId = player().getCurrentMedia()!!.id
                    if (firstPlay) {
                        presenterPlayerReport.report(player().getCurrentMedia()!!.id, "3", "4", player().getCurrentMedia()!!.reportInfo)
                    }
                    hideProgressBar()
                    updateControls()
                    // Redraws the drawer so the accent colour moves to the item now playing.
                    adapterPlayList.notifyDataSetChanged()
                    imgPlayPause.isEnabled = true
                    // The resume position is applied after playback has started, on the first
                    // PLAYING event for the item.
                    if (firstPlay && player().getCurrentMedia()!!.resumePosition > 0) {
                        player().seekTo(player().getCurrentMedia()!!.resumePosition)
                    }
                }
                PlayerState.PAUSED -> {
                    hideProgressBar()
                    updateControls()
                    imgPlayPause.isEnabled = true
                }
                PlayerState.STOPPED -> {
                    hideProgressBar()
                    updateControls()
                    imgPlayPause.isEnabled = true
                }
                PlayerState.ERROR -> {
                    try {
                        hideProgressBar()
                        updateControls()
                        imgPlayPause.isEnabled = true
                        AppUtils.showMessage(drawerLayout, event.getMessage())

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                PlayerState.UPDATING_SEEK -> {
                    // The maximum is reset to the duration on every update, so progress and
                    // onStopTrackingTouch share the event's units.
                    seekBar.max = event.getDuration().toInt()
                    if (seekBar != null) {
                        // Leave the bar alone while the user is dragging it
                        if (!seekBar.isPressed) {
                            seekBar.progress = event.getPosition().toInt()
                        }
                    }
                    // Both labels are formatted from the event's position and duration after
                    // conversion through AppUtils.convertMillis.
                    tvElapsed.text = AppUtils.formatTime(AppUtils.convertMillis(event.getPosition()))
                    tvTotal.text = AppUtils.formatTime(AppUtils.convertMillis(event.getDuration()))
                    updateControls()
                    hideProgressBar()
                    imgPlayPause.isEnabled = true
                }

                PlayerState.NEXT_LOADED -> {
                    // The current index has already moved forward, so index - 1 is the item just
                    // left and gets the end report. At index 3, item 2 is reported.
                    presenterPlayerReport.report(player().getQueue().getOrNull(player().getCurrentIndex() - 1)!!.id, "3", "5", player().getQueue().getOrNull(player().getCurrentIndex() - 1)!!.reportInfo)

                }
                PlayerState.PREV_LOADED -> {
                    // The mirror case: index + 1 is the item left after moving back.
                    presenterPlayerReport.report(player().getQueue().getOrNull(player().getCurrentIndex() + 1)!!.id, "3", "5", player().getQueue().getOrNull(player().getCurrentIndex() + 1)!!.reportInfo)
                }
            }
        })?.let { compositeDisposable.add(it) }
        // Playback starts only if the player has not started, so reopening the screen doesn't
        // restart an item that is already running.
        if (player().isStarted()) {

        } else {
            playMedia()
        }

        // The ad view gets the player, and this activity receives its hidePlayerButton and
        // showPlayerButton calls.
        adsView
                .showBasedOnConfigurationRolls(player())
                .withThisSkippableListener(this)

    }

    private fun playMedia() {
        // Plays from the player's current position, which resumes the item. onItemClick uses
        // play(0) instead for a newly picked item.
        player().play(player().getCurrentPosition())
    }

    /**
     * Called by most event states. It redraws the play icon, the banner and the album and title
     * texts from the current media.
     */
    fun updateControls() {
        val iconRes = if (player().isPlaying()) R.drawable.pause else R.drawable.play
        imgPlayPause.setImageResource(iconRes)

        // Reload the banner only when it changed
        if (lastBannerUrl != player().getCurrentMedia()?.imageUrl) {
            player().getCurrentMedia()?.imageUrl?.let {
                lastBannerUrl = it
                ImageLoader.load(context(), it, imgBanner, R.drawable.place_holder_banner)
            }
        }

        tvTitle.text = player().getCurrentMedia()?.albumName
        tvDesc.text = player().getCurrentMedia()?.title
    }

    /**
     * INVISIBLE in hideProgressBar keeps the spinner's layout space, so showing and hiding it does
     * not shift the other views.
     */
    private fun showProgressBar() {
        try {
            prg.visibility = View.VISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun hideProgressBar() {
        try {
            prg.visibility = View.INVISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Position 0 is the list header
        if (position != 0) {
            // The player is stopped first, and the end report is sent while the old item is still
            // current.
            player().stop()
            // Reported before playAt, while getCurrentMedia() is still the item being left.
            presenterPlayerReport.report(player().getCurrentMedia()!!.id, "3", "5", player().getCurrentMedia()!!.reportInfo)
            // Resetting makes the next PLAYING event a first play, which sends the start report
            // and applies the resume position.
            lastPlayedId = "-1"
            // The same queue is set again with the header offset removed: drawer position 1
            // becomes queue index 0.
            player().setQueue(player().getQueue(), position - 1)
            player().play(0)
        }
        // The drawer closes for every click, including a click on the header.
        drawerLayout.closeDrawers()
    }

    /**
     * While the ad shows, the mask is made visible and the play tools are dimmed to alpha 0.1.
     */
    override fun hidePlayerButton() {
        layMask.visibility = View.VISIBLE
        rlPlayTools.alpha = 0.1f
    }

    /**
     * Hides the mask and brings the play tools back to full opacity.
     */
    override fun showPlayerButton() {
        layMask.visibility = View.GONE
        rlPlayTools.alpha = 1.0f
    }


}
