/*
 * Sends the same download report twice through DownloadReportingRemoteDataSource. It checks that
 * the server got one reporting request and keeps exactly one report, carrying the content id and
 * name that were given.
 */
package com.cylara.player

import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.player.download.datasource.DownloadReport
import com.cylara.player.download.datasource.DownloadReportingRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class DownloadReportingTest : AppServerTest() {
    private val api: ApiStandIn get() = AppRun.api

    @Test
    fun aCompletedDownloadIsReportedOnce() {
        // a title no other test downloads: the data source keeps the last id it sent for the whole process
        val report = DownloadReport("1002", "52428800", "1200000", "River Story")
        DownloadReportingRemoteDataSource.sendReport(report)
        DownloadReportingRemoteDataSource.sendReport(report)
        // The wait ends as soon as one report exists, so the pause below gives a duplicate send
        // time to arrive before requests are counted.
        assertTrue(PlayerTestRun.idleUntil { api.state().getAsJsonObject("player")?.has("downloadReports") == true })
        Thread.sleep(300)
        assertEquals(1, api.requests().count { it == "POST v3/web_download_client/app_reporting" })
        // single() on both the entry set and its array fails if reports landed under more than one
        // key or more than once.
        val kept = api.state().getAsJsonObject("player").getAsJsonObject("downloadReports").entrySet().single().value.asJsonArray.single().asJsonObject
        assertEquals("1002", kept.get("content_id").asString)
        assertEquals("River Story", kept.get("content_name").asString)
    }
}
