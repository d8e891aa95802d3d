package com.cylara.common.player

import android.content.Context
import com.cylara.common.network.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** What a player screen hears back of its play reports. */
interface PlayerCallbacks {
    fun onReported(status: Boolean)
}

interface PlayerReportPresenter {
    fun report(id: String, contentType: String, status: String, reportInfo: String?)
    fun bookmark(id: String, seconds: String)
}

/** Sends a play report (status "4" started, "5" left) of a content to the server. */
class PlayerReportPresenterImpl(private val context: Context, private val callbacks: PlayerCallbacks) : PlayerReportPresenter {
    override fun report(id: String, contentType: String, status: String, reportInfo: String?) {
        ApiService(context).api.playReport(contentType, id, mapOf("status" to status, "reportInfo" to (reportInfo ?: "")))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callbacks.onReported(true) }, { callbacks.onReported(false) })
    }

    /** Keeps where the user left a content (seconds), to resume it there. */
    override fun bookmark(id: String, seconds: String) {
        ApiService(context).api.bookmark(id, seconds)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callbacks.onReported(true) }, { callbacks.onReported(false) })
    }
}
