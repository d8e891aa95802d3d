package com.huawei.phone.mqm.tablet

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.model.mem.cache.ParameterHelper
import com.huawei.ott.utils.DESUtil
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.cylara.touch
import com.cylara.shown
import com.cylara.tap
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.profile.activity.tablet.TabletProfileActivity
import com.huawei.phone.mqm.profile.activity.tablet.TabletProfileManagerActivity
import com.huawei.phone.mqm.profile.activity.tablet.TabletSwitchProfileListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The tablet's profile menu (MyTV's avatar): manage (list, add, edit) and switch profiles; Live TV's favourites editor. */
@RunWith(RobolectricTestRunner::class)
// A tablet's window: the sw720dp qualifier alone leaves Robolectric's 470x320 px one, where the log-in button and the
// profile list's add button lie below the bottom edge, out of a finger's reach.
@Config(application = App::class, qualifiers = "sw720dp-w1280dp-h720dp-land")
class TabletProfileTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Opens MyTV's profile menu, once [ready] answers, and taps [item] in it. */
    private fun menu(item: Int, ready: () -> Any? = { true }): android.app.Activity {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        run.waitFor(done = ready)
        run.tab(main, main.getString(R.string.label_more))
        run.touch(main.findViewById(R.id.my_profile_img)!!)
        val menu = run.next(main) as TabletProfileManagerActivity
        run.touch(menu.findViewById(item)!!)
        return run.next(menu)!!
    }

    @Test
    fun aNewProfileIsAddedWithItsPinAndThenRenamed() {
        val profiles = menu(R.id.profile_button) as TabletProfileActivity
        // The form's title bar holds the tablet's OK button, which both adds and saves the edit.
        com.huawei.phone.mqm.profile.addAndRename(run, profiles, R.id.modifypsd_ok, R.id.modifypsd_ok)
    }

    @Test
    fun anAvatarPickedInThePopupIsSavedWithTheProfile() {
        com.huawei.phone.mqm.profile.pickAvatar(run, menu(R.id.profile_button), R.id.modifypsd_ok)
    }

    @Test
    fun aNewProfilesLevelIsPickedOnItsPageAndKept() {
        val profiles = menu(R.id.profile_button) as TabletProfileActivity
        // The tablet's level page and form both end with their title bar's OK button.
        com.huawei.phone.mqm.profile.pickLevel(run, profiles, R.id.modifypsd_ok, R.id.modifypsd_ok)
    }

    @Test
    fun theAdminChangesKidsLevelAfterThePinAndTheListShowsIt() {
        // The list's level labels come from the rating list the log-in fetches 3 s after it ends.
        val profiles = menu(R.id.profile_button) { MemCacheData.getInstance().getAttribute("RatingList") }
        com.huawei.phone.mqm.profile.editKidsLevel(run, profiles, R.id.modifypsd_ok)
    }

    @Test
    fun switchShowsTheProfiles() {
        val switch = menu(R.id.button_switch) as TabletSwitchProfileListActivity
        val gallery = switch.findViewById<AdapterView<*>>(R.id.showProfileGallery)!!
        assertTrue(run.waitFor { gallery.adapter?.takeIf { it.count == 2 } } != null)
    }

    /** Switches the admin to Kids on the switch screen. */
    private fun switchToKids() {
        val switch = menu(R.id.button_switch) as TabletSwitchProfileListActivity
        val gallery = switch.findViewById<AdapterView<*>>(R.id.showProfileGallery)!!
        run.waitFor { gallery.adapter?.takeIf { it.count == 2 } }
        val kids = (0 until 2).first { (gallery.adapter.getItem(it) as com.huawei.ott.model.mem.node.MultiProfile).name == "Kids" }
        // A finger's tap on Kids' avatar beside the admin's scrolls it to the middle, which picks it. The scroll runs on
        // the clock (400 ms): the clock moves on before the looper runs its first step, which else posts itself for ever
        // (so tap, not touch, which idles the looper at once).
        tap(run.shown(run.need("the gallery's Kids profile") { gallery.getChildAt(kids - gallery.firstVisiblePosition) }))
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        assertTrue(run.waitFor { switch.findViewById<TextView>(R.id.tv_name)!!.text.toString().takeIf { it == "Kids" } } != null)
        // The admin needs no PIN for a child profile: SwitchProfile, then the main screen again.
        run.touch(switch.findViewById(R.id.profile_login_login_btn)!!)
        assertTrue(run.next(switch) is TabletMainActivity)
    }

    @Test
    fun theAdminSwitchesToTheChildProfile() {
        switchToKids()
        assertEquals("Kids", com.huawei.ott.model.http.SessionService.getProfile().name)
    }

    @Test
    fun aSwitchKeepsTheProfilesLoginNameForTheNextLogIn() {
        switchToKids()
        // Kept as the phone keeps it, for the log-in screen to read at the next start.
        assertEquals("989120000003@kids", DESUtil.getDecrypt(ParameterHelper.getStringData("account", ""), "VptiOTT*#&201309"))
    }

    @Test
    fun liveTvsEditButtonOpensTheFavouritesEditorWithTheChannels() {
        val main = run.login() as TabletMainActivity
        run.tab(main, main.getString(R.string.label_live_tv))
        run.waitFor { "Sport Live".takeIf { run.texts(main).any { t -> it in t } } }
        run.tapGuard(900)
        run.touch(main.findViewById(R.id.live_edit_fav_btn)!!)
        val edit = run.next(main) as com.huawei.phone.mqm.live.favourite.TableTvChannelFavouriteActivity
        val all = edit.findViewById<android.widget.AbsListView>(R.id.all_channels)!!
        val row = run.need("the channels") { all.adapter?.takeIf { it.count > 1 } }.getView(0, null, all)
        // The tablet's grid shows the channel numbers.
        assertTrue(com.cylara.AppRun.texts(row).toString(), "001" in com.cylara.AppRun.texts(row))
    }
}
