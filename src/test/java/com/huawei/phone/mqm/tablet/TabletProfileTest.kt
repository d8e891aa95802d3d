package com.huawei.phone.mqm.tablet

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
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
import org.robolectric.shadows.ShadowDialog

/** The tablet's profile menu (MyTV's avatar): manage (list, add, edit) and switch profiles; Live TV's favourites editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-land")
class TabletProfileTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Opens MyTV's profile menu, once [ready] answers, and taps [item] in it. */
    private fun menu(item: Int, ready: () -> Any? = { true }): android.app.Activity {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        run.waitFor(done = ready)
        run.tab(main, main.getString(R.string.label_more))
        main.findViewById<View>(R.id.my_profile_img)!!.performClick()
        val menu = run.next(main) as TabletProfileManagerActivity
        menu.findViewById<View>(item)!!.performClick()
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
        val list = profiles.findViewById<ListView>(R.id.profile_list)!!
        val kids = { (0 until list.adapter.count).first { "Kids" in com.cylara.AppRun.texts(list.adapter.getView(it, null, list)) } }
        val label = { list.adapter.getView(kids(), null, list).findViewById<TextView>(R.id.profile_item_parent_control)!!.text.toString().trim() }
        run.waitFor { list.adapter?.takeIf { it.count == 2 } }
        assertEquals("PG", label())
        list.performItemClick(list.adapter.getView(kids(), null, list), kids(), 0)
        val form = run.waitFor { profiles.findViewById<ViewGroup>(R.id.profile_child)?.takeIf { it.findViewById<TextView>(R.id.profile_classification_text)?.text.toString() == "PG" } }!!
        // The tablet's PIN dialog, then the level page; both the page and the form end with their OK button.
        form.findViewById<View>(R.id.profile_classification_layout)!!.performClick()
        val pin = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.edit_text) != null } }!!
        pin.findViewById<TextView>(R.id.edit_text)!!.setText("654321")
        pin.findViewById<View>(R.id.ok_button)!!.performClick()
        val page = run.waitFor { profiles.findViewById<ViewGroup>(R.id.content_child)?.takeIf { it.findViewById<ListView>(R.id.classify_content)?.adapter?.count == 4 } }!!
        val levels = page.findViewById<ListView>(R.id.classify_content)!!
        levels.performItemClick(levels.adapter.getView(2, null, levels), 2, 2)
        page.findViewById<View>(R.id.modifypsd_ok)!!.performClick()
        form.findViewById<View>(R.id.modifypsd_ok)!!.performClick()
        // ModifyProfile: the stand-in keeps PG-13's id, and the list read again shows it.
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
        val kept = run.waitFor { me.getAsJsonArray("profiles").map { it.asJsonObject }.first { it["name"].asString == "Kids" }["levels"]?.asString?.takeIf { it == "2" } }
        assertEquals(run.epg.requests().toString(), "2", kept)
        assertTrue(run.waitFor { label().takeIf { list.isShown && it == "PG-13" } } != null)
    }

    @Test
    fun switchShowsTheProfiles() {
        val switch = menu(R.id.button_switch) as TabletSwitchProfileListActivity
        val gallery = switch.findViewById<AdapterView<*>>(R.id.showProfileGallery)!!
        assertTrue(run.waitFor { gallery.adapter?.takeIf { it.count == 2 } } != null)
    }

    @Test
    fun liveTvsEditButtonOpensTheFavouritesEditorWithTheChannels() {
        val main = run.login() as TabletMainActivity
        run.tab(main, main.getString(R.string.label_live_tv))
        run.waitFor { "Sport Live".takeIf { run.texts(main).any { t -> it in t } } }
        Thread.sleep(900)
        main.findViewById<View>(R.id.live_edit_fav_btn)!!.performClick()
        val edit = run.next(main) as com.huawei.phone.mqm.live.favourite.TableTvChannelFavouriteActivity
        val all = edit.findViewById<android.widget.AbsListView>(R.id.all_channels)!!
        val row = run.waitFor { all.adapter?.takeIf { it.count > 1 } }!!.getView(0, null, all)
        // The tablet's grid shows the channel numbers.
        assertTrue(com.cylara.AppRun.texts(row).toString(), "001" in com.cylara.AppRun.texts(row))
    }
}
