package com.huawei.phone.mqm.tablet

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.main.TabletMainActivity
import com.huawei.phone.mqm.profile.activity.tablet.TabletProfileActivity
import com.huawei.phone.mqm.profile.activity.tablet.TabletProfileManagerActivity
import com.huawei.phone.mqm.profile.activity.tablet.TabletSwitchProfileListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tablet's profile menu (MyTV's avatar): manage (list, add, edit) and switch profiles; Live TV's favourites editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "sw720dp-land")
class TabletProfileTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Opens MyTV's profile menu and taps [item] in it. */
    private fun menu(item: Int): android.app.Activity {
        val main = run.login("09120000003", "pass12") as TabletMainActivity
        run.tab(main, main.getString(R.string.label_more))
        main.findViewById<View>(R.id.my_profile_img)!!.performClick()
        val menu = run.next(main) as TabletProfileManagerActivity
        menu.findViewById<View>(item)!!.performClick()
        return run.next(menu)!!
    }

    @Test
    fun aNewProfileIsAddedWithItsPinAndThenRenamed() {
        val profiles = menu(R.id.profile_button) as TabletProfileActivity
        val list = profiles.findViewById<ListView>(R.id.profile_list)!!
        assertTrue(run.texts(profiles).toString(), run.waitFor { list.adapter?.takeIf { it.count == 2 } } != null)
        profiles.findViewById<View>(R.id.add_profile_btn)!!.performClick()
        // The form's title bar holds the tablet's OK button; the PIN page stands in the form's child container.
        val form = { run.waitFor { profiles.findViewById<ViewGroup>(R.id.profile_child)?.takeIf { it.findViewById<View>(R.id.profile_nickname_text) != null } }!! }
        form().findViewById<EditText>(R.id.profile_nickname_text)!!.setText("Guests")
        form().findViewById<View>(R.id.change_pin_layout)!!.performClick()
        val pin = run.waitFor { profiles.findViewById<ViewGroup>(R.id.content_child)?.takeIf { it.findViewById<View>(R.id.new_psd) != null } }!!
        pin.findViewById<EditText>(R.id.new_psd)!!.setText("guest1")
        pin.findViewById<EditText>(R.id.re_psd)!!.setText("guest1")
        pin.findViewById<View>(R.id.modifypsd_ok)!!.performClick()
        run.waitFor(1000) { null }
        form().findViewById<View>(R.id.top)!!.findViewById<View>(R.id.modifypsd_ok)!!.performClick()
        assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter?.takeIf { it.count == 3 && list.isShown } } != null)
        val row = (0 until 3).first { "Guests" in names(list, it) }
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
        form().findViewById<EditText>(R.id.profile_nickname_text)!!.setText("Visitors")
        form().findViewById<View>(R.id.top)!!.findViewById<View>(R.id.modifypsd_ok)!!.performClick()
        assertTrue(run.waitFor { (0 until list.adapter.count).any { "Visitors" in names(list, it) }.takeIf { it && list.isShown } } == true)
    }

    private fun names(list: ListView, row: Int) = com.cylara.AppRun.texts(list.adapter.getView(row, null, list))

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
