/*
 * Hosts the main screen: five bottom tabs, each with its own fragment stack in a
 * FragNavController, plus a shared player, a repeating heartbeat request and link handling.
 * onCreate builds the layout, the player and the controller before any back press, touch, tab tap
 * or link reaches them, then starts the heartbeat. onResume reads a notification URL or the
 * intent's data URI and opens the matching detail screen on its tab. Back presses and touches go
 * first to a current fragment that implements BackPressHandler, and leaving from a root screen
 * takes two back presses within two seconds. onDestroy disposes the player subscription and drops
 * pending heartbeat posts.
 */
package com.cylara.common.view.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.cylara.R
import com.cylara.RootApp
import com.cylara.common.utils.widget.navigation.BottomNavigation
import com.cylara.common.utils.widget.navigation.BottomNavigationListener
import com.cylara.common.utils.widget.navigation.BottomNavigationType
import com.cylara.common.utils.widget.navigation.HomeBottomNavigationInitializer
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import io.reactivex.disposables.Disposable
import ir.telnetro.netcore.data.BaseContent
import ir.telnetro.netcore.data.ContentType
import ir.telnetro.netcore.data.ExtraMessage
import app.heartbeat.HeartBeat
import com.cylara.common.utils.ActivityRequests
import app.analytics.AnalyticsTracker
import com.cylara.common.utils.AppUtils
import com.cylara.common.base.BaseActivity
import com.cylara.common.network.ErrorCallback
import com.cylara.common.network.HeartBeatCallback
import com.cylara.common.network.HeartBeatRequest
import com.cylara.common.player.MediaItem
import com.cylara.common.player.Player
import com.cylara.common.player.PlayerHuawei
import com.cylara.common.player.PlayerManager
import com.cylara.common.player.PlayerState
import com.cylara.common.network.RequestContext
import com.cylara.common.utils.SignInDialogLauncher

class ActMain : BaseActivity(), BottomNavigationListener, FragNavController.RootFragmentListener {

    /**
     * Maps each tab to its stack position in the controller. The positions must match the list
     * order in initRootFragments and the cases in getRootFragment and onRestoreInstanceState.
     * getProfileIndex returns the constant aodIndex, which holds 4, the profile stack.
     */
    object TabIndex {

        fun getSelectedIndexKey() = selectedIndexKey

        fun getVodIndex() = vodIndex

        fun getSearchIndex() = searchIndex

        fun getLiveIndex() = liveIndex

        fun getAodIndex() = aodIndexValue

        fun getProfileIndex() = aodIndex

        private const val selectedIndexKey = "selectedIndexNavigation"
        private const val vodIndex = 0
        private const val aodIndexValue = 1
        private const val liveIndex = 2
        private const val searchIndex = 3
        private const val aodIndex = 4
    }

    /**
     * Set in onCreate; getFirebaseAnalytics called before that throws, as for any unset lateinit.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private lateinit var player: Player
    private lateinit var builder: FragNavController.Builder
    private lateinit var mFragNavController: FragNavController
    /**
     * Kept so onDestroy can dispose the player-event subscription; stays null when the player
     * gives no event stream.
     */
    private var playerStateDisposable: Disposable? = null
    /**
     * True for two seconds after a back press that reached a root screen; a second press in that
     * window leaves the activity.
     */
    private var exitPending = false
    /**
     * Assigned only by startHeartBeat, so onDestroy checks isInitialized before touching it.
     */
    private lateinit var heartBeatTask: () -> Unit
    /**
     * The no-argument Handler binds to the creating thread's looper, so heartbeat steps run there;
     * only heartbeat work is posted to it, which lets removeCallbacksAndMessages(null) clear the
     * chain.
     */
    private val handler = Handler()
    /**
     * Both views are looked up on every access, so they are usable only after setContentView in
     * initActivity.
     */
    private val container: View get() = findViewById(R.id.container)
    private val rlBottomNavigation: BottomNavigation get() = findViewById(R.id.rlBottomNavigation)

    /** A screen that handles back itself and sees each touch first (the live screens). */
    interface BackPressHandler {
        fun handleBackPressed(): Boolean
        fun onScreenTouch(ev: MotionEvent?)
    }

    // The tabs and details are the current version's screens; one not in this build shows empty, as in nav_main.
    private fun screen(className: String, args: Bundle? = null): Fragment {
        // Builds the screen by class name through the fragment factory; a class that cannot be
        // instantiated yields a blank Fragment instead of a crash.
        val fragment = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            Fragment()
        }
        fragment.arguments = args
        return fragment
    }

    /**
     * Full class names passed to screen(); renaming a screen class without updating its entry here
     * gives a blank screen, not a build error.
     */
    companion object {
        private const val VOD_HOME = "com.cylara.vod.presentation.home.VodHomeView"
        private const val AOD_HOME = "com.cylara.aod.presentation.home.AodHomeView"
        private const val LIVE_HOME = "com.cylara.live.presentation.home.LiveHomeView"
        private const val SEARCH_HOME = "com.cylara.search.presentation.SearchHomeView"
        private const val PROFILE_HOME = "com.cylara.user.home.presentation.UserHomeView"
        private const val VOD_DETAIL = "com.cylara.vod.presentation.detail.VodDetailView"
        private const val AOD_DETAIL = "com.cylara.aod.presentation.detail.AodDetailView"
        private const val LIVE_DETAIL = "com.cylara.live.presentation.player.LiveDetailFragment"
    }

    /**
     * Example: the first unhandled press on a root screen shows the snackbar and sets exitPending;
     * a second press within 2000 ms reaches super and leaves.
     */
    override fun onBackPressed() {
        if (shouldExitOnBack()) {
            if (exitPending)
                super.onBackPressed()
            else {
                exitPending = true
                val rootLayout = container
                AppUtils.showSnackbar(rootLayout, getString(R.string.back_pressed_msg))
                // A fresh Handler, not the shared one, so the heartbeat's
                // removeCallbacksAndMessages(null) cannot cancel this reset.
                Handler().postDelayed({ exitPending = false }, 2000)
            }
        }
    }

    /**
     * Below the root, a BackPressHandler fragment may consume the press, otherwise the stack pops,
     * and the result is always false. At a root screen it returns true only when no handler
     * consumes the press.
     */
    private fun shouldExitOnBack(): Boolean {
        if (!mFragNavController.isRootFragment) {
            val currentFragment = mFragNavController.currentFrag
            if (currentFragment is BackPressHandler) {
                if (!currentFragment.handleBackPressed()) {
                    popFragment()
                }
            } else {
                popFragment()
            }
            return false
        }

        return when (val currentFragment = mFragNavController.currentFrag) {
            is BackPressHandler -> !currentFragment.handleBackPressed()
            else -> true
        }
    }

    /**
     * Returns the current tab's stack to its root; any exception is printed and dropped so
     * handleUri, onClick and onDestroy carry on.
     */
    fun clearFragmentStack() {
        try {
            mFragNavController.clearStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide from.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * Goes through the PlayerManager instance; called on IDLE and ERROR player events and from
     * onDestroy.
     */
    fun releasePlayer() {
        PlayerManager.getInstance(activityContext).release()
    }

    /**
     * The top fragment of the active tab, or null when the controller has none.
     */
    fun getCurrentFragment(): Fragment? {
        return mFragNavController.currentFrag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initActivity(savedInstanceState)
        startHeartBeat()
    }

    private fun initActivity(bundle: Bundle?) {

        val decorView = window.decorView
        // Lets the content lay out behind the system bars while keeping stable insets.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        setContentView(R.layout.act_main)

        // The player must exist before its event stream is subscribed below.
        player = AppUtils.createPlayer(activityContext)

        // Passing the saved bundle lets the controller restore its stacks into the container view.
        builder = FragNavController.newBuilder(bundle, supportFragmentManager, R.id.container)

        // Registers this activity as listener, so bottom-bar taps arrive in onClick.
        HomeBottomNavigationInitializer(activityContext, this).init(rlBottomNavigation)
        initRootFragments()
        playerStateDisposable = player.getEvents()?.subscribe { event ->
            val state = event.getState()
            val position = event.getPosition()
            val duration = event.getDuration()
            val bufferPercent = event.getBufferPercent()
            val volume = event.getVolume()

            // IDLE and ERROR release the player; PLAYING, PAUSED and STOPPED reset it only when
            // resetPlayerIfNeeded agrees; other states are ignored.
            when (state) {
                PlayerState.IDLE -> {
                    releasePlayer()
                }
                PlayerState.PLAYING -> {
                    resetPlayerIfNeeded()
                }
                PlayerState.PAUSED -> {
                    resetPlayerIfNeeded()
                }
                PlayerState.STOPPED -> {
                    resetPlayerIfNeeded()
                }
                PlayerState.ERROR -> {
                    releasePlayer()
                }
                PlayerState.UPDATING_SEEK -> {
                    // During a seek update, reset only when PlayerManager reports inactive while
                    // the player itself is in its PLAY state.
                    if (!PlayerManager.isActive() && (player as PlayerHuawei).playbackState == PlayerHuawei.PlaybackState.PLAY)
                        resetPlayerIfNeeded()
                }
                else -> {}
            }

        }
    }

    /**
     * Resets for audio items, or for items that are neither live nor unplayable. With no current
     * media every comparison is false, so nothing resets; a live video item is not reset either.
     */
    private fun resetPlayerIfNeeded() {
        if (player.getCurrentMedia()?.type == MediaItem.Type.AOD
                || (player.getCurrentMedia()?.isLive == false && player.getCurrentMedia()?.isPlayable == true))
            PlayerManager.getInstance(activityContext).resetPlayer()
    }

    /**
     * List order defines the stack indexes: 0 VOD, 1 AOD, 2 LIVE, 3 SEARCH, 4 PROFILE.
     */
    private fun initRootFragments() {
        val fragments = ArrayList<Fragment>()
        fragments.add(screen(VOD_HOME))
        fragments.add(screen(AOD_HOME))
        fragments.add(screen(LIVE_HOME))
        fragments.add(screen(SEARCH_HOME))
        fragments.add(screen(PROFILE_HOME))

        builder.rootFragments(fragments)
        // 5 is the tab count, so getRootFragment must answer for indexes 0 to 4.
        builder.rootFragmentListener(this, 5)
        mFragNavController = builder.build()
    }

    /**
     * Any index outside 0 to 4 throws IllegalStateException.
     */
    override fun getRootFragment(index: Int): Fragment {
        when {
            index == TabIndex.getProfileIndex() -> return screen(PROFILE_HOME)
            index == TabIndex.getSearchIndex() -> return screen(SEARCH_HOME)
            index == TabIndex.getLiveIndex() -> return screen(LIVE_HOME)
            index == TabIndex.getAodIndex() -> return screen(AOD_HOME)
            index == TabIndex.getVodIndex() -> return screen(VOD_HOME)
        }
        throw IllegalStateException("Need to send an index that we know")
    }

    /**
     * Leaving for a non-live tab pauses non-live playback that is playing. With no current media
     * the `!!` throws and the empty catch skips the pause, so the tab switch still runs.
     */
    override fun onClick(type: BottomNavigationType) {
        try {
            if (type != BottomNavigationType.LIVE) {
                if (player != null && !player!!.getCurrentMedia()!!.isLive) {
                    if ((player as PlayerHuawei).playbackState == PlayerHuawei.PlaybackState.PLAY)
                        player.pause()
                }
            }
        } catch (e: Exception) {
        }


        // Tapping the already selected tab clears its stack before switching, which sends it back
        // to its root screen.
        if (rlBottomNavigation.getSelectedTab() != null && rlBottomNavigation.getSelectedTab()?.type == type)
            clearFragmentStack()

        // Each branch highlights the tab, switches to its stack, records a page view and logs the
        // event values given for that tab.
        when (type) {
            BottomNavigationType.VOD -> {
                rlBottomNavigation.setSelected(BottomNavigationType.VOD)
                mFragNavController.switchTab(TabIndex.getVodIndex())
                AnalyticsTracker.trackPageView("VODHome", application as RootApp)
                AppUtils.logFirebaseEvent(mFirebaseAnalytics, "2", "VODTAB", "BOTTOMNAV", ContentType.VOD)
            }
            BottomNavigationType.AOD -> {
                rlBottomNavigation.setSelected(BottomNavigationType.AOD)
                mFragNavController.switchTab(TabIndex.getAodIndex())
                AnalyticsTracker.trackPageView("AodHome", application as RootApp)
                AppUtils.logFirebaseEvent(mFirebaseAnalytics, "3", "AODTAB", "BOTTOMNAV", ContentType.AOD)
            }

            BottomNavigationType.LIVE -> {
                rlBottomNavigation.setSelected(BottomNavigationType.LIVE)
                mFragNavController.switchTab(TabIndex.getLiveIndex())
                AnalyticsTracker.trackPageView("LiveHome", application as RootApp)
                AppUtils.logFirebaseEvent(mFirebaseAnalytics, "4", "LIVETAB", "BOTTOMNAV", ContentType.LIVE)
            }

            BottomNavigationType.SEARCH -> {
                rlBottomNavigation.setSelected(BottomNavigationType.SEARCH)
                mFragNavController.switchTab(TabIndex.getSearchIndex())
                AnalyticsTracker.trackPageView("SearchHome", application as RootApp)
                AppUtils.logFirebaseEvent(mFirebaseAnalytics, "5", "VODTAB", "BOTTOMNAV", ContentType.VOD)
            }

            // The profile tab is selected only inside the callback passed to show; if that
            // callback never runs, the highlight and stack stay as they were.
            BottomNavigationType.PROFILE ->
                SignInDialogLauncher(activityContext)
                        .show {
                            rlBottomNavigation.setSelected(BottomNavigationType.PROFILE)
                            mFragNavController.switchTab(TabIndex.getProfileIndex())
                            AnalyticsTracker.trackPageView("ProfileHome", application as RootApp)
                            AppUtils.logFirebaseEvent(mFirebaseAnalytics, "6", "PROFILETAB", "BOTTOMNAV", ContentType.VOD)
                        }
        }
    }

    /**
     * A null bundle or a missing key falls to VOD, since getInt defaults to 0 and a null result
     * takes the else branch.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        val type: BottomNavigationType = when (savedInstanceState?.getInt(TabIndex.getSelectedIndexKey(), 0)) {
            0 -> BottomNavigationType.VOD
            1 -> BottomNavigationType.AOD
            2 -> BottomNavigationType.LIVE
            3 -> BottomNavigationType.SEARCH
            4 -> BottomNavigationType.PROFILE
            else -> BottomNavigationType.VOD

        }
        rlBottomNavigation.setSelected(type)
    }

    /**
     * Replacing the stored intent makes the next onResume read this link instead of the one that
     * launched the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Saves the current stack index, which onRestoreInstanceState turns back into a highlighted
     * tab, and lets the controller save its stacks.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mFragNavController != null) {
            outState.putInt(TabIndex.getSelectedIndexKey(), mFragNavController.currentStackIndex)
            mFragNavController.onSaveInstanceState(outState)
        }
    }

    /**
     * Any exception in this teardown is printed and the remaining steps are skipped.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            AnalyticsTracker.clearCampaign()
            playerStateDisposable?.dispose()
            clearFragmentStack()
            releasePlayer()
            if (::heartBeatTask.isInitialized) {
                handler.removeCallbacks(Runnable(heartBeatTask))
                // A null token matches every pending post, so the scheduled heartbeat is dropped
                // and cannot run after destruction.
                handler.removeCallbacksAndMessages(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on each resume; a link is consumed only when handleUri clears the intent.
     */
    override fun onResume() {
        super.onResume()
        handleDeepLink()
    }

    /**
     * Needs at least two path segments and takes the second as the id. Example: a path of
     * /video/123 gives id 123 and opens the VOD detail with "id" = "123". The words are searched
     * in the whole URI string in the order video, audio, live, and the first match wins.
     */
    fun handleUri(url: Uri) {
        if (url.pathSegments.size > 1) {
            // the content id is the second path segment
            val id = url.pathSegments[1]
            val content = BaseContent()
            content.id = id

            when {
                url.toString().contains("video") -> {
                    clearFragmentStack()
                    onClick(BottomNavigationType.VOD)
                    content.contentType = ContentType.VOD
                    pushFragment(screen(VOD_DETAIL, bundleOf("id" to content.id)))
                }
                url.toString().contains("audio") -> {
                    clearFragmentStack()
                    onClick(BottomNavigationType.AOD)
                    content.contentType = ContentType.AOD
                    pushFragment(screen(AOD_DETAIL, bundleOf("id" to content.id)))
                }
                url.toString().contains("live") -> {
                    clearFragmentStack()
                    onClick(BottomNavigationType.LIVE)
                    content.contentType = ContentType.LIVE
                    // The live detail screen takes its id under the key "itemid", not "id".
                    pushFragment(screen(LIVE_DETAIL, bundleOf("itemid" to content.id)))
                }
            }

        }
        // Clearing the intent stops later resumes from reopening the same link; it also runs when
        // the URI has too few segments or matches no word.
        intent = null

    }

    /**
     * A notification's "share_url" extra takes priority over the data URI, and only data links are
     * recorded as campaigns, with a missing pk_campaign or pk_kwd passed as an empty string.
     */
    private fun handleDeepLink() {
        val handleSchemeString = intent?.data?.toString()
                ?: intent?.extras.toString()

        AppUtils.logDebug("handleScheme", handleSchemeString)
        val uriFromNotification = intent?.extras?.getString("share_url")

        val uriFromDeepLink = intent?.data
        AppUtils.logDebug("handleScheme uriFromNotification", uriFromNotification.toString())
        AppUtils.logDebug("handleScheme uriDeepLink", uriFromDeepLink.toString())

        if (uriFromNotification != null) {
            val uri = Uri.parse(uriFromNotification)
            handleUri(uri)
        } else if (uriFromDeepLink != null) {
            val campaign = uriFromDeepLink.getQueryParameter("pk_campaign") ?: ""
            val keyword = uriFromDeepLink.getQueryParameter("pk_kwd") ?: ""
            AnalyticsTracker.trackCampaign(uriFromDeepLink.toString(), campaign, keyword, application as RootApp)
            handleUri(uriFromDeepLink)
        }

    }


    /**
     * allowStateLoss lets the push commit even after the state has been saved, though such a
     * transaction may be lost on restore.
     */
    fun pushFragment(fragment: Fragment) {
        mFragNavController.pushFragment(fragment, FragNavTransactionOptions.newBuilder().allowStateLoss(true).build())
    }

    private fun popFragment() {
        mFragNavController.popFragment()
    }

    /**
     * Only the request code from ActivityRequests is forwarded to the current fragment, and the
     * heartbeat then restarts at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequests.getRequestCode()) {
            getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
            startHeartBeat()
        }
    }

    // Sends a heartbeat and reschedules itself after the server's interval in seconds, or after 15 minutes.
    private fun startHeartBeat() {
        heartBeatTask = {
            if (AppUtils.isNetworkAvailable(activityContext)) {
                HeartBeatRequest(RequestContext(activityContext))
                        .execute(object : HeartBeatCallback<HeartBeat> {
                            override fun onResponse(success: Boolean, pojo: HeartBeat?, message: ExtraMessage?) {
                                // The response can arrive after the activity is gone; returning
                                // early keeps a new heartbeat from being posted.
                                if (isDestroyed) return
                                // Clearing before posting keeps at most one heartbeat pending.
                                handler.removeCallbacksAndMessages(null)
                                val runnable = Runnable(heartBeatTask)

                                // The interval is in seconds. Example: 300 gives a 300000 ms
                                // delay; with no body or no interval it is 15 * 60 = 900 s, or
                                // 900000 ms.
                                val nextInterval = pojo?.nextCallInterval?.toLong() ?: 15 * 60.toLong()

                                handler.postDelayed(runnable, nextInterval * 1000)
                            }

                        },
                                object : ErrorCallback {
                                    override fun onError(message: String?) {
                                        if (isDestroyed) return
                                        handler.removeCallbacksAndMessages(null)
                                        val runnable = Runnable(heartBeatTask)
                                        // 15 * 1000 * 60 = 900000 ms, the same 15 minutes, already
                                        // in milliseconds.
                                        handler.postDelayed(runnable, 15 * 1000 * 60.toLong())
                                    }
                                })
            } else {
                handler.removeCallbacksAndMessages(null)
                val runnable = Runnable(heartBeatTask)
                handler.postDelayed(runnable, 15 * 1000 * 60.toLong())
            }
        }
        // Clearing first means a restart, such as the one in onActivityResult, replaces the
        // running chain instead of adding a second one.
        handler.removeCallbacksAndMessages(null)
        handler.post(Runnable(heartBeatTask))

    }

    /**
     * getHeartBeatTask and getPlayer throw, as for any unset lateinit, until onCreate has set
     * them.
     */
    fun getHeartBeatTask() = heartBeatTask


    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return mFirebaseAnalytics
    }

    fun getPlayer(): Player {
        return player
    }

    // The argument is ignored; the navigation is always unlocked.
    fun lockBottomNavigation(isLocked: Boolean) {
        rlBottomNavigation.lock(false)
    }

    /**
     * GONE also frees the bar's layout space, unlike INVISIBLE.
     */
    fun showBottomNavigation() {
        rlBottomNavigation.visibility = View.VISIBLE
    }
    fun hideBottomNavigation() {
        rlBottomNavigation.visibility = View.GONE
    }

    /**
     * A BackPressHandler fragment sees every touch first but cannot consume it, because normal
     * dispatch always follows.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (val currentFrag = mFragNavController.currentFrag) {
            is BackPressHandler -> currentFrag.onScreenTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

}
