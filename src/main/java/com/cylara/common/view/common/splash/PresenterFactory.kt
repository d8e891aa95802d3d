/*
 * Runs the splash's update check and APK download for an UpdateView. checkForUpdate sends this
 * build's version code, stores the reply's ad rules, then either lets the app proceed or offers an
 * update. If the user accepts, the view calls downloadApk, which streams the file to the cache on
 * the io scheduler. It posts progress to the main thread and finally asks the view to install the
 * file.
 */
package com.cylara.common.view.common.splash

import android.content.Context
import com.cylara.common.network.ApiService
import com.cylara.common.utils.AppUtils
import com.cylara.core.helper.CallbackHelper
import com.cylara.core.helper.network.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telnetro.netcore.data.AndroidClass
import ir.telnetro.netcore.data.AutoUpdateMetaData
import ir.telnetro.netcore.data.NetworkIssue
import ir.telnetro.netcore.data.Version
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The older splash's update presenter: asks the server whether this build is the latest and
 * downloads the new APK when the user agrees.
 */
class PresenterFactory(private val context: Context, private val view: UpdateView) : UpdatePresenter {

    override fun initialize() {
        view.hideProgress()
    }

    override fun checkForUpdate() {
        view.showProgress()
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        // CallbackHelper delivers the reply on the main thread; a missing advertisement object is
        // saved as an empty string.
        CallbackHelper.handle(ApiService(context).api.version(mapOf("versionCode" to versionCode.toString())), { reply ->
            view.hideProgress()
            // The reply's mobile ad rules (its config's "advertisement") are kept for the players' ad overlay.
            AppPreferences.preferences?.saveString(AppUtils.ADVERTISEMENT_CONFIG, reply.getAsJsonObject("result")?.get("advertisement")?.toString() ?: "")
            val status = reply.getAsJsonObject("updateStatus")
            if (status == null) {
                view.proceedToApp()
            } else {
                // A missing or JSON-null downloadURL becomes an empty string; the null check
                // matters because asString on a JsonNull throws.
                val url = status.get("downloadURL")?.takeIf { !it.isJsonNull }?.asString ?: ""
                val android = AndroidClass(status.get("force")?.asBoolean ?: false, url, 0, 0, "", null)
                val message = status.get("updateMessage")?.takeIf { !it.isJsonNull }?.asString ?: ""
                // Only the Version built from status and the message come from the reply; the
                // other arguments are fixed empty or zero values.
                view.onUpdateAvailable(AutoUpdateMetaData(Version(android), "", "", 0, message, null, 0, NetworkIssue(), null, null))
            }
        }, { view.onError(this, it.message) })
    }

    // The APK is written to the app's cache, reporting progress on the way, then handed to the installer.
    override fun downloadApk(url: String) {
        val file = File(context.cacheDir, "update.apk")
        Single.fromCallable {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                val body = response.body ?: throw IllegalStateException("empty body")
                // contentLength is -1 when the server sends no length; then no progress is posted,
                // though the file is still written.
                val length = body.contentLength()
                var read = 0L
                file.outputStream().use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        read += n
                        // Example: 4,096 of 8,192 bytes read gives 50.0. The value is posted to
                        // the main thread with scheduleDirect, since this loop runs on an io
                        // thread.
                        val percent = read * 100.0 / length
                        if (length > 0) AndroidSchedulers.mainThread().scheduleDirect { view.onDownloadProgress(percent, length) }
                    }
                }
            }
            file.absolutePath
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                view.dismissDownloadDialog()
                view.installApk(path)
            }, {
                view.dismissDownloadDialog()
                view.onError(this, it.message ?: "")
            })
    }
}
