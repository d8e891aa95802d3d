package com.cylara.aod

import android.content.Intent
import android.view.View
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.touch
import com.cylara.row
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AOD home: MainActivity's AOD tab shows the rows of the audio home from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AodHomeTabTest : AppServerTest() {
    @Test
    fun aodTabShowsHomeRows() {
        val activity = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        AppRun.touch(activity.binding.btmNavMain.findViewById<View>(R.id.tab_aod)!!)
        val root = activity.window.decorView
        AppRun.idleUntil { "Audio genres" in AppRun.texts(root) }
        // The "New albums" row lies past the screen's edge: a finger drags the home to it.
        AppRun.row(root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.aod_home_recycler_view)!!, 2)
        val texts = AppRun.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Audio genres", "New albums")))
        assertTrue(AppRun.api.requests().contains("GET v3/vodaod/audio/home/1/0/5"))
    }
}
