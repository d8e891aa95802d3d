/*
 * Shows a VoteDialog over a bare AppCompatActivity with one rating section and captures what it
 * reports through the callbacks given to newInstance. The first callback collects sent values and
 * the second counts cancels; a tap 70% across the rating bar followed by submit must send just "4"
 * and cancel nothing.
 */
package com.cylara.gamification

import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.live.data.VoteInfo
import com.cylara.live.data.VoteSection
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import vote.VoteDialog

/** Live rating: the dialog shows the section's label; the stars chosen are sent on submit, none cancels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoteDialogTest {
    @Test
    fun sendsTheRating() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // MaterialButton needs a MaterialComponents theme on the context the dialog inflates from.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val sent = mutableListOf<String>()
        var cancelled = 0
        val info = VoteInfo("fa", listOf(VoteSection("1", "rating", "Rate this programme", "rate", true, null, null)))
        VoteDialog.newInstance(info, { sent += it }, { cancelled++ }, {}).show(activity.supportFragmentManager, "voting")
        // show() commits the fragment transaction asynchronously; idling the main looper runs it
        // so findFragmentByTag finds the dialog.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("voting") as VoteDialog
        val view = dialog.requireView()
        assertEquals("Rate this programme", view.findViewById<android.widget.TextView>(com.cylara.liveDiscovery.R.id.title_rating)!!.text.toString())
        // 0.7 of five stars' width is 3.5 stars in, inside the fourth star.
        AppRun.touch(view.findViewById<RatingBar>(com.cylara.liveDiscovery.R.id.rating_bar)!!, across = 0.7f) // the fourth of five stars
        AppRun.touch(view.findViewById<MaterialButton>(com.cylara.liveDiscovery.R.id.btn_submit)!!)
        // Runs the submit's pending main-thread work before the callbacks' results are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("4"), sent)
        assertEquals(0, cancelled)
    }
}
