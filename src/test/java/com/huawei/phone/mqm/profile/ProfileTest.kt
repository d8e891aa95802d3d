package com.huawei.phone.mqm.profile

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.model.http.SessionService
import com.huawei.ott.model.mem.node.MultiProfile
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.login.LoginActivity
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.profile.activity.ProfileActivity
import com.huawei.phone.mqm.profile.activity.SwitchProfileListActivity
import com.huawei.phone.mqm.utils.GMKProfileUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The profile popup (avatar on the MyTV tab): manage (list, add, edit) and switch profiles, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Opens the MyTV tab's profile popup and taps [item] in it. */
    private fun popup(main: PhoneMainActivity, item: Int): Activity {
        run.tab(main, main.getString(R.string.label_more))
        run.touch(run.need("the main screen's avatar") { main.findViewById<View>(R.id.avatar) })
        val popup = run.need("the profile popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        run.touch(popup.contentView.findViewById(item)!!)
        return run.next(main)!!
    }

    @Test
    fun manageProfilesListsTheProfiles() {
        val profiles = popup(run.main(), R.id.profile_management_layout) as ProfileActivity
        // The subscriber has one profile: the list shows it.
        val list = profiles.findViewById<ListView>(R.id.profile_list)!!
        assertTrue(run.waitFor { list.adapter?.takeIf { it.count == 1 } } != null)
    }

    @Test
    fun aNewProfileIsAddedWithItsPinAndThenRenamed() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        val profiles = popup(main, R.id.profile_management_layout) as ProfileActivity
        addAndRename(run, profiles, R.id.profile_save_or_delete, R.id.back_btn)
    }

    @Test
    fun anAvatarPickedInTheFormIsSavedWithTheProfile() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        pickAvatar(run, popup(main, R.id.profile_management_layout), R.id.back_btn)
    }

    @Test
    fun aNewProfilesLevelIsPickedOnItsPageAndKept() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        val profiles = popup(main, R.id.profile_management_layout) as ProfileActivity
        pickLevel(run, profiles, R.id.back_btn, R.id.profile_save_or_delete)
    }

    @Test
    fun theAdminChangesKidsLevelAfterThePinAndTheListShowsIt() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        // The list's level labels come from the rating list the log-in fetches 3 s after it ends.
        run.waitFor { MemCacheData.getInstance().getAttribute("RatingList") }
        val profiles = popup(main, R.id.profile_management_layout) as ProfileActivity
        editKidsLevel(run, profiles, R.id.back_btn)
    }

    @Test
    fun theAdminDeletesAProfileFromItsForm() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        val profiles = popup(main, R.id.profile_management_layout) as ProfileActivity
        val list = profiles.findViewById<ListView>(R.id.profile_list)!!
        run.waitFor { list.adapter?.takeIf { it.count == 2 } }
        val kids = (0 until 2).first { "Kids" in com.cylara.AppRun.texts(list.adapter.getView(it, null, list)) }
        run.touchRow(list, kids)
        // An edited profile's form has a delete button (a new one's saves), which asks first.
        val delete = run.need("the profile form's delete button") { profiles.findViewById<ViewGroup>(R.id.profile_child)?.findViewById<TextView>(R.id.profile_save_or_delete)?.takeIf { it.isShown } }
        assertEquals(main.getString(R.string.profile_delete), delete.text.toString())
        run.touch(delete)
        run.touch(run.need("the delete confirm dialog") { ShadowDialog.getShownDialogs().filterIsInstance<com.huawei.phone.mqm.utils.CustomDialog>().lastOrNull() }.findViewById(R.id.positiveButton)!!)
        // DelProfile: the stand-in drops Kids, and the list read again shows the admin alone.
        assertTrue(run.waitFor { list.adapter?.takeIf { it.count == 1 && list.isShown } } != null)
        val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
        assertEquals(listOf("Home"), me.getAsJsonArray("profiles").map { it.asJsonObject["name"].asString })
    }

    /** Moves the switch screen's gallery to the profile [name] with a finger's taps on the arrows beside it. */
    private fun pick(switch: SwitchProfileListActivity, name: String) {
        val gallery = switch.findViewById<AdapterView<*>>(R.id.showProfileGallery)!!
        run.waitFor { gallery.adapter?.takeIf { it.count > 1 && gallery.width > 0 } }
        val i = (0 until gallery.adapter.count).first { (gallery.adapter.getItem(it) as MultiProfile).name == name }
        val shown = { p: MultiProfile -> if (p.isSuper) p.loginName else p.name }
        while (gallery.selectedItemPosition != i) {
            val from = gallery.selectedItemPosition
            run.touch(switch.findViewById(if (i < from) R.id.show_left_img_layout else R.id.show_rigth_img_layout)!!)
            // The gallery's next profile is picked: its name stands under the gallery.
            val to = gallery.adapter.getItem(if (i < from) from - 1 else from + 1) as MultiProfile
            assertTrue(run.waitFor { switch.findViewById<TextView>(R.id.tv_name)!!.text.toString().takeIf { it == shown(to) } } != null)
            // The screen drops a tap within 800 ms of its last one, the log-in button's too.
            run.tapGuard(900)
        }
    }

    @Test
    fun theAdminSwitchesToTheChildProfileWithoutPinAndBackWithIt() {
        var main = run.login("09120000003", "pass12") as PhoneMainActivity
        var switch = popup(main, R.id.switch_profile_layout) as SwitchProfileListActivity
        pick(switch, "Kids")
        run.touch(switch.findViewById(R.id.profile_login_login_btn)!!)
        main = run.next(switch) as PhoneMainActivity
        assertEquals("Kids", SessionService.getProfile().name)
        switch = popup(main, R.id.switch_profile_layout) as SwitchProfileListActivity
        pick(switch, "Home")
        switch.findViewById<EditText>(R.id.profile_login_psd_edt)!!.setText("pass12")
        run.touch(switch.findViewById(R.id.profile_login_login_btn)!!)
        assertTrue(run.next(switch) is PhoneMainActivity)
        assertEquals("Home", SessionService.getProfile().name)
    }

    @Test
    fun theRightArrowOnTheLastProfileLeavesTheLeftArrowWorking() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        val switch = popup(main, R.id.switch_profile_layout) as SwitchProfileListActivity
        val gallery = switch.findViewById<AdapterView<*>>(R.id.showProfileGallery)!!
        run.waitFor { gallery.adapter?.takeIf { it.count > 1 && gallery.width > 0 } }
        val last = gallery.adapter.count - 1
        pick(switch, (gallery.adapter.getItem(last) as MultiProfile).name)
        // On the last profile the right arrow is hidden, and a tap where it stands moves nothing.
        assertEquals(View.INVISIBLE, switch.findViewById<View>(R.id.right_show_profile_img)!!.visibility)
        run.touch(switch.findViewById(R.id.show_rigth_img_layout)!!)
        run.tapGuard(900)
        // The left arrow still goes back to the profile before it.
        run.touch(switch.findViewById(R.id.show_left_img_layout)!!)
        assertTrue(run.waitFor { gallery.selectedItemPosition.takeIf { it == last - 1 } } != null)
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheLoginScreen() {
        assertTrue(popup(run.main(), R.id.profile_log_out) is LoginActivity)
        assertTrue("/EPG/XML/Logout" in run.epg.requests())
    }
}

/**
 * On the profile list [profiles], adds the profile Guests with its PIN (the form's [save] button), then renames it
 * Visitors (its [keep] button) and checks the list each time.
 */
fun addAndRename(run: PhoneRun, profiles: Activity, save: Int, keep: Int) {
    val list = profiles.findViewById<ListView>(R.id.profile_list)!!
    assertTrue(run.texts(profiles).toString(), run.waitFor { list.adapter?.takeIf { it.count == 2 } } != null)
    run.touch(profiles.findViewById(R.id.add_profile_btn)!!)
    // The form stands in the list screen's child container, its PIN page in the form's.
    val form = { run.need("the profile form") { profiles.findViewById<ViewGroup>(R.id.profile_child)?.takeIf { it.findViewById<View>(R.id.profile_nickname_text) != null } } }
    form().findViewById<EditText>(R.id.profile_nickname_text)!!.setText("Guests")
    run.touch(form().findViewById(R.id.change_pin_layout)!!)
    val pin = run.need("the PIN page") { profiles.findViewById<ViewGroup>(R.id.content_child)?.takeIf { it.findViewById<View>(R.id.new_psd) != null } }
    pin.findViewById<EditText>(R.id.new_psd)!!.setText("guest1")
    pin.findViewById<EditText>(R.id.re_psd)!!.setText("guest1")
    run.touch(pin.findViewById(R.id.modifypsd_ok)!!)
    run.settle()
    run.touch(form().findViewById(save)!!)
    assertTrue(run.epg.requests().toString(), run.waitFor { list.adapter?.takeIf { it.count == 3 && list.isShown } } != null)
    // Edit: the new row opens its form; the new name is saved.
    val names = { row: Int -> com.cylara.AppRun.texts(list.adapter.getView(row, null, list)) }
    val row = (0 until 3).first { "Guests" in names(it) }
    run.touchRow(list, row)
    form().findViewById<EditText>(R.id.profile_nickname_text)!!.setText("Visitors")
    run.touch(form().findViewById(keep)!!)
    assertTrue(run.waitFor { (0 until list.adapter.count).any { "Visitors" in names(it) }.takeIf { it && list.isShown } } == true)
}

/**
 * On the profile list [profiles], opens the form of Kids, picks the second of the middleware's avatars (a page of the
 * form on the phone, a popup on the tablet), saves with the form's [keep] button and finds the avatar in the list.
 */
fun pickAvatar(run: PhoneRun, profiles: Activity, keep: Int) {
    val list = profiles.findViewById<ListView>(R.id.profile_list)!!
    run.waitFor { list.adapter?.takeIf { it.count == 2 } }
    val kids = { (0 until list.adapter.count).first { "Kids" in com.cylara.AppRun.texts(list.adapter.getView(it, null, list)) } }
    run.touchRow(list, kids())
    val form = run.need("the profile form with its avatar") { profiles.findViewById<ViewGroup>(R.id.profile_child)?.takeIf { it.findViewById<View>(R.id.profile_avatar_layout) != null } }
    run.touch(form.findViewById(R.id.profile_avatar_layout)!!)
    val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
    val grid = run.need("the 4 avatars") { (popup()?.findViewById<GridView>(R.id.gridview) ?: profiles.findViewById<GridView>(R.id.gridview))?.takeIf { it.adapter?.count == 4 } }
    run.touchRow(grid, 1)
    // The form shows the picked avatar's picture, fetched from the middleware's avatar path.
    val avatar = GMKProfileUtil.getProfileLogourl(1)
    val image = form.findViewById<ImageView>(R.id.profile_image)!!
    assertTrue(run.waitFor { image.takeIf { it.isShown && it.tag == avatar && it.drawable is BitmapDrawable } } != null)
    run.touch(form.findViewById(keep)!!)
    // Saved (ModifyProfile with logo 1): the list read again shows Kids with that avatar.
    val logo = { list.adapter.getView(kids(), null, list).findViewById<ImageView>(R.id.profile_item_left_img)!! }
    assertTrue(run.waitFor { logo().takeIf { list.isShown && it.tag == avatar && it.drawable is BitmapDrawable } } != null)
}

/** The admin edits Kids' level (PG) on the management page [profiles]: the parental PIN, PG-13 picked, the page and the form
 * closed with their [save] buttons; the stand-in keeps the level and the list read again shows it. */
fun editKidsLevel(run: PhoneRun, profiles: Activity, save: Int) {
    val list = profiles.findViewById<ListView>(R.id.profile_list)!!
    val kids = { (0 until list.adapter.count).first { "Kids" in com.cylara.AppRun.texts(list.adapter.getView(it, null, list)) } }
    val label = { list.adapter.getView(kids(), null, list).findViewById<TextView>(R.id.profile_item_parent_control)!!.text.toString().trim() }
    run.waitFor { list.adapter?.takeIf { it.count == 2 } }
    assertEquals("PG", label())
    run.touchRow(list, kids())
    val form = run.need("the new profile's form at level PG") { profiles.findViewById<ViewGroup>(R.id.profile_child)?.takeIf { it.findViewById<TextView>(R.id.profile_classification_text)?.text.toString() == "PG" } }
    // Editing a level asks the subscriber's parental PIN first.
    run.touch(form.findViewById(R.id.profile_classification_layout)!!)
    val pin = run.need("the PIN dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.edit_text) != null } }
    pin.findViewById<TextView>(R.id.edit_text)!!.setText("654321")
    run.touch(pin.findViewById(R.id.ok_button)!!)
    val page = run.need("the level page's 4 levels") { profiles.findViewById<ViewGroup>(R.id.content_child)?.takeIf { it.findViewById<ListView>(R.id.classify_content)?.adapter?.count == 4 } }
    val levels = page.findViewById<ListView>(R.id.classify_content)!!
    run.touchRow(levels, 2)
    run.touch(page.findViewById(save)!!)
    run.touch(form.findViewById(save)!!)
    // ModifyProfile: the stand-in keeps PG-13's id, and the list read again shows it.
    val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
    val kept = run.waitFor { me.getAsJsonArray("profiles").map { it.asJsonObject }.first { it["name"].asString == "Kids" }["levels"]?.asString?.takeIf { it == "2" } }
    assertEquals(run.epg.requests().toString(), "2", kept)
    assertTrue(run.waitFor { label().takeIf { list.isShown && it == "PG-13" } } != null)
}

/**
 * On the profile list [profiles], adds the profile Guests with the level R, picked on the form's level page (closed
 * with its [done] button), and its PIN (the form's [save] button): the middleware stand-in keeps the level's id.
 */
fun pickLevel(run: PhoneRun, profiles: Activity, done: Int, save: Int) {
    val list = profiles.findViewById<ListView>(R.id.profile_list)!!
    run.waitFor { list.adapter?.takeIf { it.count == 2 } }
    run.touch(profiles.findViewById(R.id.add_profile_btn)!!)
    // A new profile's form shows the first level of the rating list: G.
    val level = { form: ViewGroup -> form.findViewById<TextView>(R.id.profile_classification_text)?.text.toString() }
    val form = run.need("the new profile's form at level G") { profiles.findViewById<ViewGroup>(R.id.profile_child)?.takeIf { level(it) == "G" } }
    form.findViewById<EditText>(R.id.profile_nickname_text)!!.setText("Guests")
    run.touch(form.findViewById(R.id.profile_classification_layout)!!)
    // The page lists the middleware's rating list: G, PG, PG-13, R.
    val page = run.need("the level page's 4 levels") { profiles.findViewById<ViewGroup>(R.id.content_child)?.takeIf { it.findViewById<ListView>(R.id.classify_content)?.adapter?.count == 4 } }
    val levels = page.findViewById<ListView>(R.id.classify_content)!!
    run.touchRow(levels, 3)
    run.touch(page.findViewById(done)!!)
    run.settle()
    assertEquals("R", level(form))
    run.touch(form.findViewById(R.id.change_pin_layout)!!)
    val pin = run.need("the PIN page") { profiles.findViewById<ViewGroup>(R.id.content_child)?.takeIf { it.findViewById<View>(R.id.new_psd) != null } }
    pin.findViewById<EditText>(R.id.new_psd)!!.setText("guest1")
    pin.findViewById<EditText>(R.id.re_psd)!!.setText("guest1")
    run.touch(pin.findViewById(R.id.modifypsd_ok)!!)
    run.settle()
    run.touch(form.findViewById(save)!!)
    val me = run.epg.data().getAsJsonArray("subscribers").map { it.asJsonObject }.first { it["userId"].asString == "989120000003" }
    val guests = run.waitFor { me.getAsJsonArray("profiles").map { it.asJsonObject }.firstOrNull { it["name"].asString == "Guests" } }
    assertEquals(run.epg.requests().toString(), "3", guests?.get("levels")?.asString)
}
