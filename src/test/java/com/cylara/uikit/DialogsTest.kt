/*
 * Shows the UI kit's confirm, lock and rating dialogs in a bare AppCompatActivity and reads their
 * views through the generated bindings. The answer callbacks write into one shared list, so their
 * order is checked too. The rotation tests recreate the activity and look the restored fragments
 * up by tag.
 */
package com.cylara.uikit

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.uikit.databinding.DialogConfirmBinding
import com.cylara.uikit.databinding.DialogLockBinding
import com.cylara.uikit.databinding.DialogRatingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The UI kit's dialogs: confirm, parental-lock password and rating, each handing back the user's answer and closing. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest : AppServerTest() {

    @Test
    fun dialogsReturnTheAnswerAndClose() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val answers = mutableListOf<String>()

        val confirm = ConfirmDialogFragment.newInstance("Delete?", "It cannot be undone.").apply { onConfirm = { answers += "confirmed" } }
        confirm.show(fm, "confirm")
        // show commits the fragment transaction asynchronously, so the looper must run before
        // requireView has a view.
        AppRun.idleUntil(200)
        val confirmView = DialogConfirmBinding.bind(confirm.requireView())
        assertEquals("Delete?", (confirmView.title as TextView).text.toString())
        AppRun.touch(confirmView.confirm)
        AppRun.idleUntil(200)
        // After confirming, the fragment is no longer added, which proves the dialog closed
        // itself.
        assertFalse(confirm.isAdded)

        val lock = LockDialogFragment.newInstance("").apply { onSubmit = { answers += "password:$it" } }
        lock.show(fm, "lock")
        AppRun.idleUntil(200)
        val lockView = DialogLockBinding.bind(lock.requireView())
        lockView.lockPasswordText.setText("1234")
        AppRun.touch(lockView.confirm)
        AppRun.idleUntil(200)

        val rating = RatingDialogFragment.newInstance().apply { onRatingSubmit = { answers += "rating:$it" } }
        rating.show(fm, "rating")
        AppRun.idleUntil(200)
        val ratingView = DialogRatingBinding.bind(rating.requireView())
        // With across = 0.7 on five stars, the touch lands at 3.5 star widths. That falls inside
        // the fourth star, from 3.0 to 4.0, so the expected rating is 4.
        AppRun.touch(ratingView.rating, across = 0.7f) // the fourth of five stars
        AppRun.touch(ratingView.confirm)
        AppRun.idleUntil(200)

        // The callbacks fired in the order the dialogs were used. The password and rating answers
        // arrive through their own callbacks.
        assertEquals(listOf("confirmed", "password:1234", "rating:4"), answers)
    }

    @Test
    fun confirmDialogsKeepTheirTextsAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        ConfirmDialogFragment.newInstance("Log out?", "You will be signed out.").show(fm, "logout")
        ConfirmDialog.newInstance("Delete?", "It cannot be undone.").show(fm, "confirm")
        // Only the "confirm" dialog's view is waited for before the rotation. Both dialogs bind to
        // DialogConfirmBinding after the restore.
        AppRun.idleUntil { fm.findFragmentByTag("confirm")?.view != null }
        val restored = controller.recreate().get().supportFragmentManager
        fun shown(tag: String) = DialogConfirmBinding.bind(restored.findFragmentByTag(tag)!!.requireView()).let { (it.title as TextView).text.toString() to it.desc.text.toString() }
        assertEquals("Log out?" to "You will be signed out.", shown("logout"))
        assertEquals("Delete?" to "It cannot be undone.", shown("confirm"))
    }

    /** The lock dialogs, restored by a rotation, load the logo they were given again. */
    @Test
    fun lockDialogsLoadTheirLogoAgainAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        fun loads(logo: String) = AppRun.api.requests().count { it == "GET img/$logo" }
        LockDialog.newInstance(AppRun.api.baseUrl() + "img/lock.png").show(fm, "lock")
        LockDialogFragment.newInstance(AppRun.api.baseUrl() + "img/channel.png").show(fm, "channelLock")
        // Each logo must be requested exactly once first. After recreate, each restored dialog
        // requests its logo again, which brings both counts to 2.
        AppRun.idleUntil { loads("lock.png") == 1 && loads("channel.png") == 1 }
        controller.recreate()
        AppRun.idleUntil { loads("lock.png") == 2 && loads("channel.png") == 2 }
        assertEquals(2 to 2, loads("lock.png") to loads("channel.png"))
    }
}
