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
import com.cylara.user.setting.presentation.record.RecordViewModel

/** Recordings: the live part's records are listed with the storage used, then one is deleted. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class RecordingsTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun listsStorageAndDeletesARecording() {
        post("v3/common/live/record/101/p9/add")
        val m = UserEnv.settingUseCases
        val r = UserEnv.settingRepo
        val vm = RecordViewModel(m.provideGetRecordedListUseCase(r), m.provideDeleteRecordedUseCase(r), UserEnv.home().let {
            userhome.di.UserHomeUseCaseModule().provideGetUserSpaceUseCase(userhome.di.UserHomeDataModule().let { d -> d.provideUserHomeRepository(d.provideRemoteDataSource(), d.provideLocalDataSource()) })
        })
        vm.recordList()
        val record = (UserEnv.await(vm.viewState) as ViewData).data.single()
        assertEquals("Channel One", record.channelName)
        vm.userSpace()
        assertEquals("1", (UserEnv.await(vm.viewStateUserSpace) as ViewData).data.usedSpace)
        vm.deleteRecord(record.pvrId, false)
        UserEnv.idleUntil { api.state().getAsJsonObject("live").getAsJsonArray("records").size() == 0 }
    }

    private fun post(path: String) {
        val url = java.net.URL(api.baseUrl() + path)
        (url.openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); responseCode; disconnect() }
    }
}
