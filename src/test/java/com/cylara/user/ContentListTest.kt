package com.cylara.user

import com.cylara.AppRun
import com.cylara.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Content list: the profile's playlist row opens the playlist's contents, deleting one removes it on the server; a favourite plays, or opens the packages when not bought. */
@RunWith(RobolectricTestRunner::class)
class ContentListTest : UserTest() {
    @Test
    fun listsPlaylistContentsAndDeletesOne() {
        post("v3/profile/playlist/add/a1")
        post("v3/profile/playlist/add/a2")
        val activity = UserEnv.profile()
        UserEnv.see(activity, "Playlist")
        AppRun.touch(UserEnv.shownId(activity, R.id.show_more_playlist_list))
        UserEnv.see(activity, "Night Songs")
        // The first shown delete button belongs to the first row; the wait expects a1 to be the
        // entry removed.
        AppRun.touch(UserEnv.shownId(activity, R.id.delete_record))
        UserEnv.idleUntil { !api.state().getAsJsonObject("playlist").has("a1") }
        assertFalse(api.state().getAsJsonObject("playlist").has("a1"))
    }

    @Test
    fun favouritePlaysOrOpensThePackages() {
        // Two favourites, m1 and m2, are seeded the same way.
        post("v3/profile/favorite-management/m1/add")
        post("v3/profile/favorite-management/m2/add")
        val activity = UserEnv.profile()
        UserEnv.see(activity, "Favorites")
        AppRun.touch(UserEnv.shownId(activity, R.id.show_more_favorite_list))
        AppRun.touch(UserEnv.holding(activity, "The Long Road"))
        AppRun.touch(UserEnv.shownId(activity, com.cylara.R.id.vod_content_play))
        var started: android.content.Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the loop keeps the
        // first non-null one it sees.
        UserEnv.idleUntil { started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(com.cylara.vod.presentation.player.VODPlayerActivity::class.java.name, started!!.component!!.className)
        activity.onBackPressedDispatcher.onBackPressed()
        // Per the class comment, this favourite is not bought, so play is expected to show the
        // packages, recognised by the title Premium films.
        AppRun.touch(UserEnv.holding(activity, "Summer Laughs"))
        AppRun.touch(UserEnv.shownId(activity, com.cylara.R.id.vod_content_play))
        UserEnv.see(activity, "Premium films")
    }
}
