package com.huawei.phone.mqm.npvr

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.cylara.R
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import com.huawei.phone.mqm.live.detail.DialogItemDetailActivity
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.search.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication

/** Recording (nPVR): a programme found by search, recorded from its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecordTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    /** Searches [word] from the main screen's top bar and opens the first programme found (the search's Program page). */
    private fun programme(main: PhoneMainActivity, word: String): DialogItemDetailActivity {
        main.findViewById<View>(R.id.search)!!.performClick()
        val search = run.next(main) as SearchActivity
        search.findViewById<EditText>(R.id.et_search_input)!!.setText(word)
        search.findViewById<View>(R.id.search_button)!!.performClick()
        Thread.sleep(600)
        search.findViewById<android.view.ViewGroup>(R.id.search_category_layout)!!.getChildAt(1).performClick()
        val list = run.waitFor { search.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<ListView>(R.id.search_result_list) }
            .firstOrNull { (it.adapter?.count ?: 0) > 0 && it.isShown } }
        assertTrue(run.epg.requests().toString(), list != null)
        run.waitFor(2000) { null }
        list!!.adapter.getView(0, null, list).performClick()
        return run.next(search) as DialogItemDetailActivity
    }

    @Test
    fun aProgrammeFoundBySearchIsRecordedFromItsDetail() {
        val main = run.login("09120000003", "pass12") as PhoneMainActivity
        val detail = programme(main, "News at Nine")
        val record = detail.findViewById<View>(R.id.playbill_detail_bottom_record)!!
        assertTrue(record.isShown && record.isEnabled)
        record.performClick()
        val single = run.waitFor { ShadowApplication.getInstance().latestPopupWindow?.contentView
            ?.findViewById<TextView>(R.id.playbill_detail_popup_single)?.takeIf { it.isEnabled } }
        assertTrue(run.epg.requests().toString(), single?.text == detail.getString(R.string.add_single_recording))
        single!!.performClick()
        assertTrue(run.waitFor { run.epg.requests().takeIf { "/EPG/XML/AddPVR" in it } } != null)
    }
}
