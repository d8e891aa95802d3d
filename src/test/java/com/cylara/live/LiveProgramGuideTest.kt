/*
 * Drives LiveProgramViewModel, built from use cases sharing LiveEnv's repository. contentDetail
 * gives the day tabs, each with hour chips. program loads the programmes inside one chip's begin
 * and end times, and addRecord records the programme found there. The recording is then checked in
 * the server's kept live state.
 */
package com.cylara.live

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.useCase.*
import com.cylara.live.presentation.program.LiveProgramViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Programme guide: day tabs with hour chips, the programmes of a chip's hours, and recording one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveProgramGuideTest {
    @Before fun setUp() = LiveEnv.start()
    @After fun tearDown() = LiveEnv.stop()

    @Test
    fun dayTabsHourChipsProgrammesAndRecord() {
        val r = LiveEnv.repository()
        val vm = LiveProgramViewModel(GetLiveContentDetailUseCase(r), GetLiveChannelProgramUseCase(r),
            GetLiveChannelMoreUseCase(r), LiveAddReminderUseCase(r), LiveAddRecordUseCase(r))
        vm.contentDetail("101")
        LiveEnv.until { vm.viewState.value is ViewData }
        val detail = (vm.viewState.value as ViewData<LiveContentDetailModel>).data
        assertEquals(3, detail.days.size)
        // Chip index 3 of day index 1 is the fourth six-hour window, 18:00 to midnight, so its
        // begin and end times bound the evening programmes.
        val chip = detail.days[1].clockTabs[3]
        assertEquals("18:00 - 00:00", "${chip.formatBeginTime} - ${chip.formatEndTime}")
        vm.program("101", chip.beginTime, chip.endTime)
        LiveEnv.until { vm.viewStateProgram.value is ViewData }
        val programmes = (vm.viewStateProgram.value as ViewData<List<LiveProgramModel>>).data
        assertEquals(listOf("Evening News"), programmes.map { it.name })
        vm.addRecord(programmes[0].channelNo, programmes[0].id)
        // addRecord reports completion as ViewDataComplete and carries no data, so the programme
        // id is then looked up in the server's records.
        LiveEnv.until { vm.viewStateAddRecord.value == ViewDataComplete }
        assertTrue(LiveEnv.api.state().getAsJsonObject("live").get("records").toString().contains(programmes[0].id))
    }
}
