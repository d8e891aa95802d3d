/*
 * Turns the live player's record actions into record requests to the server. PresenterRecordImpl
 * keeps a pending start time and name between startRecord and recordNow, while ranges and
 * schedules post at once. Every request goes through post, which runs the call on the io scheduler
 * and reports the response or error to the RecordView on the main thread.
 */
package com.cylara.common.player

import android.content.Context
import com.cylara.common.base.BasePresenter
import com.cylara.common.network.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telnetro.netcore.data.ExtraMessage
import ir.telnetro.netcore.data.GeneralOperationResponse
import ir.telnetro.netcore.data.ScheduleLiveObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The live player's record menu item: whether a recording from the live edge is running. */
class RecordFlag {
    var enabled = false
}

interface RecordView {
    fun showRecordError(presenter: BasePresenter, message: String)
    fun dismissProgress()
    fun onRecordResult(success: Boolean, response: GeneralOperationResponse, message: ExtraMessage)
    fun onStopStateWithReportPlayer()
}

interface PresenterRecord : BasePresenter {
    fun startRecord(channelId: String, onAir: String? = null, fallbackName: String? = null, url: String?)
    fun recordNow(channelId: String, url: String?)
    fun scheduleRecord(channelId: String?, startTime: Date, endTime: Date, days: List<Int>, url: String?)
    fun recordRange(channelId: String?, start: Date, end: Date, title: String, url: String?)
}

/**
 * Records of a live channel: startRecord marks the start on the live edge, recordNow (the menu's "stop")
 * asks the server for the recording from that mark to now; ranges and weekly schedules go as asked.
 * Times go as "HHmmss".
 */
class PresenterRecordImpl(private val context: Context, private val view: RecordView) : PresenterRecord {
    /**
     * Set by startRecord and cleared by recordNow, so a second recordNow without a new start posts
     * nothing.
     */
    private var started: Date? = null
    private var name: String? = null

    /**
     * Keeps no date: a recording from 23:59:50 to 00:00:10 goes as 235950 to 000010.
     */
    private fun time(date: Date) = SimpleDateFormat("HHmmss", Locale.US).format(date)

    private fun post(channelId: String?, kind: String, body: ScheduleLiveObject) {
        // A null channel drops the request without telling the view.
        if (channelId == null) return
        ApiService(context).api.record(channelId, kind, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onRecordResult(true, it, ExtraMessage(it.msg)) }, { view.showRecordError(this, it.message ?: "") })
    }

    override fun startRecord(channelId: String, onAir: String?, fallbackName: String?, url: String?) {
        started = Date()
        // The on-air title wins; with both null the recording goes unnamed.
        name = onAir ?: fallbackName
    }

    override fun recordNow(channelId: String, url: String?) {
        val begin = started ?: return
        // Cleared before posting, so a failed request cannot be sent again with the same start.
        started = null
        post(channelId, "add", ScheduleLiveObject(time(begin), time(Date()), name, null, null))
    }

    override fun scheduleRecord(channelId: String?, startTime: Date, endTime: Date, days: List<Int>, url: String?) =
        post(channelId, "schedule", ScheduleLiveObject(time(startTime), time(endTime), null, days.joinToString(","), null))

    override fun recordRange(channelId: String?, start: Date, end: Date, title: String, url: String?) =
        post(channelId, "add", ScheduleLiveObject(time(start), time(end), title, null, null))
}
