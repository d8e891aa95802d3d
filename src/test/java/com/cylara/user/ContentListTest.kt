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

/** Content list: the playlist the audio screens keep, its contents, then deleting an item (v3/profile/playlist/delete/{id}). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ContentListTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun listsPlaylistContentsAndDeletesThePlaylist() {
        post("v3/profile/playlist/add/a1")
        post("v3/profile/playlist/add/a2")
        val vm = UserEnv.home()
        vm.loadPlaylists()
        val ids = (UserEnv.await(vm.getPlaylistState()) as ViewData).data.contentIds
        assertEquals(listOf("a1", "a2"), ids)
        vm.loadPlaylistDetails(ids)
        assertEquals("Night Songs", (UserEnv.await(vm.getPlaylistDetailState()) as ViewData).data.first().name)
        vm.deletePlaylist(PlaylistEntity("", "", null, "a1", null, "Night Songs", null))
        UserEnv.await(vm.getDeletedPlaylistState())
        assertFalse(api.state().getAsJsonObject("playlist").has("a1"))
    }

    private fun post(path: String) {
        val url = java.net.URL(api.baseUrl() + path)
        (url.openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); responseCode; disconnect() }
    }
}
