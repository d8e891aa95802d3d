package com.huawei.phone.mqm.main

import com.cylara.AppRun
import com.huawei.phone.mqm.App
import com.huawei.phone.mqm.PhoneRun
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainTabsTest {
    private val run = PhoneRun().start()

    @After fun stop() = run.stop()

    @Test
    fun tabs() {
        val main = run.main()
        for (i in 0..3) {
            try { run.tab(main, i); run.waitFor(3000) { null } } catch (e: Throwable) { e.printStackTrace(System.out) }
            println("TAB $i: " + main.supportFragmentManager.fragments.map { it.javaClass.simpleName })
            println("  " + AppRun.texts(main.window.decorView))
            println("  " + run.epg.requests())
        }
    }
}
