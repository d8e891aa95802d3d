package com.huawei.phone.mqm.profile

import android.view.View
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.profile.activity.ProfileActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile popup (avatar on the MyTV tab): manage profiles lists the subscriber's profiles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun manageProfilesListsTheProfiles() {
        val main = run.main()
        run.tab(main, main.getString(R.string.label_more))
        main.findViewById<View>(R.id.avatar)!!.performClick()
        val popup = run.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }!!
        popup.contentView.findViewById<View>(R.id.profile_management_layout)!!.performClick()
        val profiles = run.next(main) as ProfileActivity
        // The subscriber has one profile: the list shows it.
        val list = profiles.findViewById<android.widget.ListView>(R.id.profile_list)!!
        assertTrue(run.waitFor { list.adapter?.takeIf { it.count == 1 } } != null)
    }
}
