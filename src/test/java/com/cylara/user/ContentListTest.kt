package com.cylara.user

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cylara.user.home.data.entity.PlaylistEntity

/** Content list: a playlist's contents, then deleting the playlist (v3/profile/playlist/delete/{id}). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ContentListTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun listsPlaylistContentsAndDeletesThePlaylist() {
        val vm = UserEnv.home()
        vm.loadPlaylists()
        assertEquals(listOf("p1"), (UserEnv.await(vm.getPlaylistState()) as ViewData).data.contentIds)
        vm.loadPlaylistDetails(listOf("p1"))
        assertEquals(listOf("m1", "m2"), (UserEnv.await(vm.getPlaylistDetailState()) as ViewData).data.map { it.id })
        vm.deletePlaylist(PlaylistEntity("", "", null, "p1", null, "Weekend films", null))
        UserEnv.await(vm.getDeletedPlaylistState())
        assertFalse(api.state().getAsJsonObject("user").getAsJsonObject("playlists").has("p1"))
    }
}
