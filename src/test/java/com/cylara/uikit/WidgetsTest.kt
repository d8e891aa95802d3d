package com.cylara.uikit

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.core.ui.LoadingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The UI kit's small widgets: rate view, award list (first award with its arrow), loading view with its message. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : AppServerTest() {
    @Test
    fun widgetsShowTheirValues() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)

        val rate = RateNumberView(activity).apply { setRate(7.5) }
        assertEquals(listOf("7.5"), AppRun.texts(rate))

        val awards = AwardAdapter(activity, listOf("Best film", "Best actor"))
        val shown = awards.getView(0, null, parent)
        assertEquals("Best film", shown.findViewById<TextView>(R.id.award_title)!!.text.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.arrow)!!.visibility)
        assertEquals("Best actor", awards.getDropDownView(1, null, parent).findViewById<TextView>(R.id.award_title)!!.text.toString())

        val loading = LoadingView(activity).apply { setMessage("Loading the list") }
        assertEquals(listOf("Loading the list"), AppRun.texts(loading))
    }
}
