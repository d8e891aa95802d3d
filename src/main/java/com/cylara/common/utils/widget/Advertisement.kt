/*
 * Fetches an ad for a media item for the ad overlay. loadAdvertisement adds the media's fields as
 * query parameters to the rule's url and fetches it on the io scheduler. It parses the JSON body
 * with Gson into AdvertisementContent and delivers that, or the failure, to the view on the main
 * thread. detach cancels the request and drops the view.
 */
package com.cylara.common.utils.widget

import android.content.Context
import com.cylara.common.player.MediaItem
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.telnetro.netcore.data.AdvertisementContent
import ir.telnetro.netcore.data.AdvertisementRuleConfig
import ir.telnetro.netcore.data.ExtraMessage
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/** The ad overlay as its presenter sees it. */
interface AdvertisementView {
    fun showAdvertisement(advertisementContent: AdvertisementContent)
    fun ErrorInshowingAdvertisement(message: ExtraMessage?)
}

interface AdvertisementPresenter {
    fun loadAdvertisement(id: String, title: String, type: MediaItem.Type, description: String, genres: String, ruleConfig: AdvertisementRuleConfig?)
    fun detach()
}

/** Asks the ad server of the roll's rule (its url) for an ad for this media; a roll without a rule has no ad. */
class AdvertisementPresenterImpl(private val context: Context, private var view: AdvertisementView?) : AdvertisementPresenter {
    private var request: Disposable? = null

    override fun loadAdvertisement(id: String, title: String, type: MediaItem.Type, description: String, genres: String, ruleConfig: AdvertisementRuleConfig?) {
        // A null rule, a null url or a url that HttpUrl cannot parse leaves url null. The view
        // then gets "no advertisement rule" and nothing is requested; with no view attached the
        // method simply returns.
        val url = ruleConfig?.url?.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("id", id)?.addQueryParameter("title", title)?.addQueryParameter("type", type.name)
            ?.addQueryParameter("description", description)?.addQueryParameter("genres", genres)?.build()
            ?: return view?.ErrorInshowingAdvertisement(ExtraMessage("no advertisement rule")) ?: Unit
        // Disposing the previous request keeps a late reply for an older item from reaching the
        // view.
        request?.dispose()
        request = Single.fromCallable {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { Gson().fromJson(it.body!!.string(), AdvertisementContent::class.java) }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showAdvertisement(it) }, { view?.ErrorInshowingAdvertisement(ExtraMessage(it.message)) })
    }

    override fun detach() {
        request?.dispose()
        view = null
    }
}
