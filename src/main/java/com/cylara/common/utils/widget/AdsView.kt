/*
 * Shows an image advertisement as an overlay on top of a Player, at up to three configured
 * moments: before playback (pre-roll), on pause, and near the end (post-roll). showOnRoll or
 * showBasedOnConfigurationRolls stores the player, reads the advertisement config, fills the roll
 * slots and subscribes to player events. Those events lead through checkPre, checkPause or
 * checkPost to getInfo, which asks the presenter for an ad; the presenter answers through
 * showAdvertisement. That fills the duration, skip offset, image, impression and click fields, and
 * show() then loads the image, reveals the overlay, pauses the player and starts the countdowns.
 * lastCallRoll, isHidden and canBeSkipped are shared by the event handlers, the timers and the
 * click listeners, and a player with a current media must be set before any ad is requested.
 */
package com.cylara.common.utils.widget

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.cylara.R
import com.cylara.common.utils.widget.textview.TextViewNormal
import io.reactivex.disposables.Disposable
import ir.telnetro.netcore.data.AdvertisementConfig
import ir.telnetro.netcore.data.AdvertisementContent
import ir.telnetro.netcore.data.ExtraMessage
import ir.telnetro.netcore.data.Genre
import com.cylara.common.utils.AppUtils
import com.bumptech.glide.load.DataSource as ImageDataSource
import com.cylara.common.utils.ImageLoader
import com.bumptech.glide.request.RequestListener as ImageRequestListener
import com.bumptech.glide.request.target.Target as ImageTarget
import com.cylara.common.utils.ImpressionSender
import com.cylara.common.player.Player
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerState
import com.cylara.R.id as ViewIds
import com.cylara.R.styleable as ViewStyleables

class AdsView : FrameLayout, AdvertisementView {

    private var player: Player? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors chain down to this one, so init runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs, context)
    }

    /**
     * Disposes any earlier subscription before subscribing again, so repeated setup calls leave
     * only one live event stream; fisrtTime is reset so the next PLAYING event can trigger a
     * pre-roll.
     */
    fun observePlayer() {
        fisrtTime = true
        disposable?.dispose()
        disposable = player?.getEvents()?.subscribe { event ->

            val currentStae = event.getState()
            val pos = event.getPosition()
            val dur = event.getDuration()

            when (currentStae) {
                // Playing while an ad is visible hides it, which also resumes the player; only the
                // first PLAYING event after setup or a track change requests the pre-roll.
                PlayerState.PLAYING -> {
                    if (!isHidden)
                        hideAds()

                    if (fisrtTime && hasPreRoll())
                        checkPre()
                }
                PlayerState.UPDATING_SEEK -> {
                    // Positions within 100 of the duration, in the player's own units, count as
                    // the end; for example dur 60000 and pos 59950 request a post-roll.
                    if (pos >= dur - 100) {
                        checkPost()
                    } else if (!(fisrtTime && hasPreRoll() || isHidden)) {
                        if (player?.isPlaying() == true)
                            hideAds()
                    }
                }
                PlayerState.PAUSED -> {
                    checkPause()
                }
                // A new item was loaded, so its first PLAYING event may request a pre-roll again.
                PlayerState.NEXT_LOADED -> {
                    fisrtTime = true
                }
                PlayerState.PREV_LOADED -> {
                    fisrtTime = true
                }
                else -> {}
            }
        }
    }

    /**
     * Tears down everything that can call back into this view: the presenter, the player
     * subscription and both countdowns.
     */
    fun unsubscribePresenter() {
        presenterAdvertisement?.detach()
        disposable?.dispose()
        DurationCounter?.stop()
        SkipCounter?.stop()
    }

    private var skipOffset: Int = 0
    private var duration: Int = 0
    private var SkipCounter: AdsCounter? = null
    private var DurationCounter: AdsCounter? = null
    private var showPlaceHolder = false
    var listener: AdvertisementListener? = null
    var playerButtonListener: AdvertisementPlayerButtonListener? = null
    private var presenterAdvertisement: AdvertisementPresenter? = null

    private var canBeSkipped = false
    /**
     * Roll code of the last request, read by showAdvertisement and makeSkipable to treat pause ads
     * differently; it is set back to -2 when loading fails.
     */
    private var lastCallRoll = -2
    private var fisrtTime: Boolean = true
    private var disposable: Disposable? = null

    private var imageUrl: String = ""
    private var impression = ""
    private var clickthroughUrl = ""

    private fun init(attrs: AttributeSet?, context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.ads_layout, this, true)

        // Clicks on the skip text do nothing until the skip countdown has finished.
        findViewById<TextViewNormal>(ViewIds.adsSkip).setOnClickListener {
            if (canBeSkipped) {
                hideAds()
                findViewById<TextViewNormal>(ViewIds.adsSkip).text = ""
            }
        }

        // The close button hides the overlay but leaves the player paused; it is shown only for
        // pause ads.
        findViewById<ImageView>(ViewIds.imgClose).setOnClickListener {
            hideAdsWithoutResume()
        }

        findViewById<ConstraintLayout>(ViewIds.adsContainer).setOnClickListener {
            if (canBeSkipped)
                hideAds()
        }

        // Records the click and opens the link with an ACTION_VIEW intent; a failure to start the
        // activity is caught and only printed.
        findViewById<ImageView>(ViewIds.adsImageView).setOnClickListener {
            if (URLUtil.isValidUrl(clickthroughUrl)) {
                AppUtils.trackClick(context, clickthroughUrl)
                try {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(clickthroughUrl))
                    context.startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A view inflated from XML starts hidden; no styled attribute is actually read.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, ViewStyleables.AdsView, 0, 0)
            hideAds()
            a.recycle()
        }
        // The presenter gets this view and reports back through showAdvertisement or
        // ErrorInshowingAdvertisement.
        presenterAdvertisement = AdvertisementPresenterImpl(context, this)
    }

    var isHidden = true
        private set

    /**
     * Stops both countdowns and resets the skip state; INVISIBLE keeps the view's layout space.
     */
    private fun hideAdsWithoutResume() {
        isHidden = true
        DurationCounter?.stop()
        SkipCounter?.stop()
        makeNotSkipable()
        visibility = View.INVISIBLE
        listener?.onHide()
        playerButtonListener?.showPlayerButton()
    }

    private fun hideAds() {
        hideAdsWithoutResume()
        resumePlayer()
    }

    private fun checkPause() {
        // The isHidden check matters because initAndShow pauses the player itself, and that PAUSED
        // event must not request a second ad while one is on screen.
        if ((roll == 0 || roll2 == 0 || roll3 == 0) && isHidden) {
            getInfo(0)
        }
    }

    private fun showAds() {
        isHidden = false
        visibility = View.VISIBLE
        listener?.onShow()
        // Player buttons stay hidden only while the ad cannot yet be skipped.
        if (!canBeSkipped) {
            playerButtonListener?.hidePlayerButton()
        }
    }

    // Roll values: -1 pre-roll, 0 on pause, 1 post-roll, -2 none
    private var roll = -2
    /**
     * Three slots let one view serve up to three roll kinds at once.
     */
    private var roll2 = -2
    private var roll3 = -2

    private fun checkPre() {
        if (hasPreRoll()) {
            fisrtTime = false
            findViewById<TextViewNormal>(ViewIds.adsSkip).isEnabled = false
            getInfo(-1)
        }
    }

    private fun hasPreRoll() = (roll == -1 || roll2 == -1 || roll3 == -1)

    private fun checkPost() {

        if (roll == 1 || roll2 == 1 || roll3 == 1) {
            getInfo(1)
        }

    }

    private var advertisementConfig: AdvertisementConfig? = null

    /**
     * A post-roll is kept whatever the config says, while pre-roll and pause are kept only when
     * their config entry is active; e.g. validateRoll(0) with on_pause inactive gives -2.
     */
    private fun validateRoll(roll: Int) = when (roll) {
        -1 -> if (advertisementConfig?.pre_roll?.is_active == true) roll else -2
        0 -> if (advertisementConfig?.on_pause?.is_active == true) roll else -2
        1 -> roll
        else -> -2
    }

    private fun dismissNotification() {
        PlayerManager.getInstance(context).cancelNotification()
    }

    /**
     * Joins genre names with commas and drops the trailing one: "Drama" and "Comedy" give
     * "Drama,Comedy"; a null or empty list gives "".
     */
    private fun getGenres(genres: List<Genre>?): String {
        var names = ""
        if (genres != null) {
            for (genre: Genre in genres)
                names += genre.name + ","
        }
        return if (names.isNotEmpty())
            names.subSequence(0, names.length - 1).toString()
        else
            names
    }

    /**
     * The !! throws when no player or no current media is set. Only pre-roll and pause pass a rule
     * config; a post-roll passes null.
     */
    private fun getInfo(roll: Int) {
        lastCallRoll = roll
        val media = player?.getCurrentMedia()!!
        val ruleConfig = when (roll) {
            -1 -> advertisementConfig?.pre_roll
            0 -> advertisementConfig?.on_pause
            else -> null
        }
        presenterAdvertisement?.loadAdvertisement(media.id,
                media.title,
                media.type,
                media.description ?: "",
                getGenres(media.genres),
                ruleConfig)
    }

    fun withPlayer(player: Player?): AdsView {
        this.player = player
        return this
    }

    fun withPlaceHolder() {
        showPlaceHolder = true
    }

    fun withNoPlaceHolder() {
        showPlaceHolder = false
    }

    fun withThisListener(listener: AdvertisementListener): AdsView {
        this.listener = listener
        return this
    }

    fun withThisSkippableListener(playerButtonListener: AdvertisementPlayerButtonListener): AdsView {
        this.playerButtonListener = playerButtonListener
        return this
    }

    fun withThisDuration(duration: String?): AdsView {
        this.duration = getSecounds(duration)
        return this
    }

    fun withThisSkipOffset(skipOffset: String?): AdsView {
        this.skipOffset = getSecounds(skipOffset)
        return this
    }

    /**
     * Converts "HH:MM:SS" to seconds: "00:01:30" gives 90. Null or a value without exactly three
     * parts gives 0, and a non-numeric part throws NumberFormatException.
     */
    private fun getSecounds(time: String?): Int {
        if (time == null) return 0

        val parts = time.split(":")
        if (parts.size != 3) return 0

        return (parts[0].toInt() * 60 * 60) + (parts[1].toInt() * 60) + parts[2].toInt()
    }

    /**
     * Replaces all three slots, so omitted rolls become -2.
     */
    fun showOnRoll(player: Player?, firstRoll: Int, secondRoll: Int = -2, thirdRoll: Int = -2): AdsView {

        withPlayer(player)

        advertisementConfig = AppUtils.getAdvertisementConfig(context)

        roll = validateRoll(firstRoll)
        roll2 = validateRoll(secondRoll)
        roll3 = validateRoll(thirdRoll)
        observePlayer()
        return this
    }

    /**
     * Sets only the slots whose config entry is active and leaves the others, including roll3, at
     * their previous values.
     */
    fun showBasedOnConfigurationRolls(player: Player?): AdsView {
        withPlayer(player)

        advertisementConfig = AppUtils.getAdvertisementConfig(context)

        if (advertisementConfig?.pre_roll?.is_active == true)
            roll = -1
        if (advertisementConfig?.on_pause?.is_active == true)
            roll2 = 0

        observePlayer()

        return this
    }


    fun show() {
        // With a placeholder the overlay appears at once while the image loads; otherwise it
        // appears only when the image is ready.
        if (URLUtil.isValidUrl(imageUrl)) {
            if (showPlaceHolder) {
                initAndShow()
            }
            ImageLoader.load(context,
                    imageUrl,
                    findViewById(ViewIds.adsImageView),
                    R.drawable.place_holder_banner,
                    object : ImageRequestListener<Bitmap> {
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: ImageTarget<Bitmap>?, dataSource: ImageDataSource?, isFirstResource: Boolean): Boolean {
                            if (!showPlaceHolder)
                                initAndShow()
                            // The impression is sent only after a successful load, and returning
                            // false lets Glide still put the bitmap into the view.
                            sendImpresion()
                            return false
                        }

                        // A failed load shows nothing unless the placeholder was already shown,
                        // and sends no impression.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<Bitmap>?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
        } else {
            AppUtils.logError("Image URL to showing ads is not valid")
        }
    }

    private fun sendImpresion() {
        // Runs on its own thread because sending the impression may block.
        Thread(Runnable { ImpressionSender.send(impression) }).start()
    }

    /**
     * The overlay must be visible before pausePlayer, so the resulting PAUSED event finds isHidden
     * false.
     */
    private fun initAndShow() {
        initDurationTimer()
        initSkipTimer()
        showAds()
        pausePlayer()
        dismissNotification()
    }

    /**
     * Without a positive duration the ad never closes on its own and stays until skipped or
     * closed.
     */
    private fun initDurationTimer() {
        if (duration > 0) {
            DurationCounter?.stop()
            DurationCounter = object : AdsCounter(duration.toLong()) {
                override fun onFinish() {
                    hideAds()
                    listener?.onFinished()
                }
            }
            DurationCounter?.start()
        } else {
            AppUtils.logError("Time to showing ads is not valid")
        }
    }

    private fun initSkipTimer() {
        // A zero offset, as forced for pause ads, makes the ad skippable at once.
        if (skipOffset > 0) {
            findViewById<TextViewNormal>(ViewIds.adsSkip).isEnabled = false
            SkipCounter?.stop()
            SkipCounter = object : AdsCounter(skipOffset.toLong()) {
                override fun onFinish() {
                    makeSkipable()
                }

                override fun onTick(sec: Long) {
                    findViewById<TextViewNormal>(ViewIds.adsSkip).text = AppUtils.formatCountdown(sec.toString())
                }
            }
            SkipCounter?.start()
        } else {
            makeSkipable()
        }
    }

    private fun makeSkipable() {
        canBeSkipped = true
        findViewById<TextViewNormal>(ViewIds.adsSkip).isEnabled = true
        findViewById<TextViewNormal>(ViewIds.adsSkip).text = context.getText(R.string.skip)
        listener?.onSkipOffsetReached()

        // Pause ads offer the close button, which keeps playback paused; other rolls offer the
        // skip text, which resumes it.
        if (lastCallRoll == 0) {
            showCloseButton()
        } else {
            showSkipButton()
        }

        playerButtonListener?.showPlayerButton()
    }

    private fun makeNotSkipable() {
        canBeSkipped = false
        findViewById<TextViewNormal>(ViewIds.adsSkip).isEnabled = false
        findViewById<TextViewNormal>(ViewIds.adsSkip).text = ""

        findViewById<ImageView>(ViewIds.imgClose).visibility = View.GONE
        findViewById<TextViewNormal>(ViewIds.adsSkip).visibility = View.VISIBLE
    }

    fun pausePlayer() {
        if (player?.isPlaying() == true)
            player?.pause()
    }

    fun resumePlayer() {
        // Resumes from the current position and does nothing if the player is already playing.
        if (player?.isPlaying() != true)
            player?.let { it.play(it.getCurrentPosition()) }
    }

    fun showSkipButton() {
        findViewById<ImageView>(ViewIds.imgClose).visibility = View.GONE
        findViewById<TextViewNormal>(ViewIds.adsSkip).visibility = View.VISIBLE
    }

    fun showCloseButton() {
        findViewById<ImageView>(ViewIds.imgClose).visibility = View.VISIBLE
        findViewById<TextViewNormal>(ViewIds.adsSkip).visibility = View.GONE
    }

    override fun ErrorInshowingAdvertisement(message: ExtraMessage?) {
        lastCallRoll = -2
    }

    override fun showAdvertisement(advertisementContent: AdvertisementContent) {
        // Pause ads get zero duration and zero skip offset, so no timer runs and they can be
        // closed at once.
        if (lastCallRoll == 0) {
            advertisementContent.duration = "00:00:00"
            advertisementContent.skipoffset = "00:00:00"
        }

        withThisDuration(advertisementContent.duration)
                .withThisSkipOffset(advertisementContent.skipoffset)
                .withThisImage(advertisementContent.mediafile)
                .whitThisImpression(advertisementContent.impression)
                .withThisClickthroughUrl(advertisementContent.clickthrough)
                .show()
    }

    fun setBios(bios: Float) {
        findViewById<CustomRelativeLayout>(ViewIds.adsParent).setBais(bios)
    }

    /**
     * Each of these setters returns this for chaining, and null becomes an empty string, which the
     * URL checks then reject.
     */
    fun whitThisImpression(impression: String?) =
            apply {
                this.impression = impression ?: ""
            }

    fun withThisImage(imageUrl: String?) =
            apply {
                this.imageUrl = imageUrl ?: ""
            }

    /**
     * Hides the gap view, so the close button sits in its normal place.
     */
    fun normalCloseButton() {
        findViewById<View>(ViewIds.gap).visibility = View.GONE
    }

    fun withThisClickthroughUrl(clickthroughUrl: String?) = apply {
        this.clickthroughUrl = clickthroughUrl ?: ""
    }

    /**
     * Showing the gap view moves the close button lower.
     */
    fun lowerCloseButton() {
        findViewById<View>(ViewIds.gap).visibility = View.VISIBLE
    }
}
