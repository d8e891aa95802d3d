package com.cylara.player.download.utils

import L3.c_2
import L3.d_2
import L3.n_2
import L3.s_2
import T3.j_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.widget.Toast
import androidx.core.content.getSystemService
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.cylara.player.R
import com.cylara.player.download.MediaDownloadService
import com.cylara.player.download.models.DownloadRequestModel
import com.cylara.player.download.models.toCustomByteArray
import e3.H3_2
import e3.P0_2
import e3.Z0_2
import e3.y_2
import ir.dorravo.Metrix
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors
import k3.f_2
import kotlin.math.max
import m4.B_2
import m4.z_2
import o4.H_2
import o4.J_2
import o4.v_2
import org.chromium.net.CronetEngine
import p4.a_2
import p4.t_2

object Utils {

    const val USER_STOP_REASON = 123

    private const val TAG = "DemoUtil"
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    private const val USE_CRONET_FOR_NETWORKING = true


    private var downloadDirectory: File? = null
    private var downloadCache: a_2? = null
    private var dataSourceFactory: v_2.a_2? = null
    private var httpDataSourceFactory: v_2.a_2? = null
    private var databaseProvider: k3.c_2? = null
    private var downloadManager: s_2? = null

    /**
     * Each factory is built once and reused. Building it from the application context keeps any
     * passed Activity from being held.
     */
    @Synchronized
    fun getDataSourceFactory(context: Context): v_2.a_2? {
        if (dataSourceFactory == null) {
            val applicationContext: Context = context.applicationContext
            val factory = getHttpDataSourceFactory(applicationContext)
            val upstreamFactory = H_2.a_2(applicationContext, factory!!)
            val downloadCache = getDownloadCache(applicationContext)
            dataSourceFactory = buildReadOnlyCacheDataSource(upstreamFactory, downloadCache)
        }
        return dataSourceFactory
    }

    @Synchronized
    fun getHttpDataSourceFactory(contx: Context): v_2.a_2? {
        if (httpDataSourceFactory == null) {
            val context: Context = contx.applicationContext
            // When no Cronet engine is available, this falls back to the J_2 factory. It first
            // installs a process-wide default cookie manager that accepts cookies only from the
            // original server.
            val cronetEngine: CronetEngine? = n3.f_2.b(context, null, false)
            if (cronetEngine != null) {
                httpDataSourceFactory = n3.c_2.b_2(cronetEngine, Executors.newSingleThreadExecutor())
            }
            if (httpDataSourceFactory == null) {
                val cookieManager = CookieManager()
                cookieManager.cookiePolicy = CookiePolicy.ACCEPT_ORIGINAL_SERVER
                CookieHandler.setDefault(cookieManager)
                httpDataSourceFactory = J_2.b_2()
            }
        }
        return httpDataSourceFactory
    }

    @Synchronized
    fun getDownloadCache(context: Context?): a_2? {
        if (downloadCache == null) {
            // context must be non-null the first time this runs, because creating the cache needs
            // a directory. After that, null is accepted.
            val downloadContentDirectory =
                File(getDownloadDirectory(context!!), DOWNLOAD_CONTENT_DIRECTORY)
            downloadCache =
                p4.v_2(downloadContentDirectory, t_2(0), getDatabaseProvider(context)!!)
        }
        return downloadCache
    }

    fun getDownloadItem(context: Context, contentId: String): c_2? {
        return getDownloadManager(context.applicationContext).b.h(contentId)
    }

    fun getFreeSpace(context: Context): Long {
        val applicationContext: Context = context.applicationContext
        val storageManager = applicationContext.getSystemService<StorageManager>()!!
        val downloadContentDirectory =
            File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
        // From API 26 the allocatable bytes are used, which can include space the system would
        // free by clearing caches.
        return if (Build.VERSION.SDK_INT >= 26) {
            storageManager.getAllocatableBytes(storageManager.getUuidForPath(downloadContentDirectory))
        } else downloadContentDirectory.usableSpace
    }


    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        if (downloadManager == null) {
            val databaseProvider = getDatabaseProvider(context)!!
            val downloadCache = getDownloadCache(context)!!
            val mediaSourceFactory = getDataSourceFactory(context)!!
            // At most six downloads run their work at the same time.
            val downloadExecutor = Executors.newFixedThreadPool(6)
            downloadManager = s_2(context, databaseProvider, downloadCache, mediaSourceFactory, downloadExecutor)
        }
    }

    @Synchronized
    fun getDownloadManager(context: Context): s_2 {
        ensureDownloadManagerInitialized(context)
        return requireNotNull(downloadManager)
    }

    fun getAllocatedSpace(context: Context): Long {
        return getDownloadCache(context)?.i() ?: 1L
    }

    fun getDownloadedItems(context: Context, minState: Int = -1): List<c_2> {
        val items = mutableListOf<c_2>()
        val cursor = getDownloadManager(context).b.d(0, 1, 2, 3, 4, 5, 7) as L3.a_2.b_2
        while (!d_2.d(cursor) && cursor.a.count != 0) {
            cursor.moveToNext()
            val download = L3.a_2.i(cursor.a)
            // Items whose state is below minState are skipped, and the default of -1 keeps every
            // listed state.
            if (download.h.b >= minState) {
                items.add(download)
            }
        }
        cursor.close()
        return items
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: v_2.a_2,
        cache: a_2?
    ): p4.c_2.d_2 {
        val factory = p4.c_2.d_2()
        // The cache must be non-null here. The factory only reads from it and fetches misses
        // through upstreamFactory.
        factory.a = cache!!
        factory.f = upstreamFactory
        factory.m(null)
        // flags: ignore cache on error
        factory.i = 2
        return factory
    }

    @Synchronized
    private fun getDownloadDirectory(context: Context): File? {
        // Prefers external app storage, then internal files, then the cache directory. The first
        // non-null result is kept for the rest of the process.
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = context.filesDir
            }
            if (downloadDirectory == null) {
                downloadDirectory = context.cacheDir
            }
        }
        return downloadDirectory
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): k3.c_2? {
        if (databaseProvider == null) {
            databaseProvider = f_2(context)
        }
        return databaseProvider
    }


    private fun sendDownloadAnalyticsEvent(requestItem: DownloadRequestModel) {
        val properties = HashMap<String, String>()
        properties["name"] = requestItem.title
        properties["id"] = requestItem.contentId ?: ""
        Metrix.newEvent("raalg", properties)
    }

    fun downloadHls(context: Context, requestItem: DownloadRequestModel) {
        sendDownloadAnalyticsEvent(requestItem)
        val uri = Uri.parse(requestItem.url)
        n_2.u(
            context,
            Z0_2.d(uri),
            y_2(context),
            getHttpDataSourceFactory(context)
        ).N(object : n_2.c_2 {
            override fun onPrepared(helper: n_2) {
                val title = " انتخاب کیفیت ${requestItem.title}"
                val groups = helper.G(0).a
                val qualities = mutableListOf<H3_2.a_2>()
                for (i in 0 until groups.size) {
                    val trackGroup = groups[i]
                    // video track groups only
                    if (trackGroup.b.c == 2) {
                        qualities.add(trackGroup)
                    }
                }
                val listener =
                    TrackSelectionDialogBuilder.DialogCallback { _, overrides ->
                        val mParametersBuilder = m4.J_2.a_2(context)
                        overrides.forEach { (_, override) ->
                            mParametersBuilder.A(override)
                        }
                        helper.P(0, m4.J_2(mParametersBuilder))
                        val downloadSize = helper.estimateTotalSize(0)
                        val newRequest = requestItem.copy(
                            quality = downloadSize.second.toString(),
                            size = downloadSize.first
                        )
                        // The download id is contentId, or the url when contentId is null. The
                        // serialized request goes with it as data.
                        val newDownload = helper.y(
                            newRequest.contentId ?: newRequest.url,
                            newRequest.toCustomByteArray()
                        )
                        // The download starts only when the estimate is strictly below free space,
                        // and a null size counts as 0. With a zero estimate the space check always
                        // passes.
                        if ((newRequest.size ?: 0L) < getFreeSpace(context)) {
                            MediaDownloadService.sendAddDownload(context, newDownload)
                        } else {
                            Toast.makeText(context, context.getString(R.string.no_space_for_download_error), Toast.LENGTH_LONG).show()
                            // ACTION_MANAGE_STORAGE exists only from API 25, so older devices just
                            // see the toast.
                            if (Build.VERSION.SDK_INT >= 25) {
                                val nIntent = Intent().apply { action = StorageManager.ACTION_MANAGE_STORAGE }
                                context.startActivity(nIntent)
                            }
                        }
                        // The helper is released whether the download was queued or refused for
                        // space.
                        helper.O()
                    }
                val dialog = TrackSelectionDialogBuilder(
                    context,
                    title,
                    qualities,
                    listener
                )
                dialog.e = R.style.DownloadDialog
                val t = dialog.c()
                t.show()
            }

            override fun onPrepareError(helper: n_2, e: IOException) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                helper.O()
            }
        })


    }

    private fun n_2.estimateTotalSize(
        defaultAudioBitrate: Int,
    ): Pair<Long, Int> {
        val manifest: Any? = A()
        var maximumBitrate = 0
        // The duration is kept in milliseconds. An unrecognised manifest type gives 0, which makes
        // the whole size estimate 0.
        val manifestDurationMs: Long = when (manifest) {
            is R3.c_2 -> {
                manifest.b
            }

            is j_2 -> {
                manifest.b.u / 1000
            }

            is a4.a_2 -> {
                manifest.g / 1000
            }

            else -> {
                0
            }
        }

        var result: Long = 0
        val rendererCount: Int = C()
        for (periodIndex in 0 until rendererCount) {
            val mappedTrackInfo: B_2.a_2 = B(periodIndex)

            val rendererCount: Int = mappedTrackInfo.a
            for (rendererIndex in 0 until rendererCount) {
                val trackSelections: List<z_2> = F(periodIndex, rendererIndex)

                for (trackSelectionIndex in trackSelections.indices) {
                    val trackSelection: z_2 = trackSelections[trackSelectionIndex]

                    val format: P0_2 = trackSelection.g(0)
                    var periodDurationsUs: Int = format.h
                    // The maximum is taken before the audio default is substituted, so only
                    // declared bitrates count. It becomes the quality string of the request.
                    maximumBitrate = max(maximumBitrate, periodDurationsUs)
                    // Audio tracks with no declared bitrate use defaultAudioBitrate instead. The
                    // only caller passes 0, so such tracks add nothing to the estimate.
                    if (periodDurationsUs <= 0 && format.l != null
                        && format.l!!.startsWith("audio/")
                    ) {
                        periodDurationsUs = defaultAudioBitrate
                    }
                    // bits per second times milliseconds, converted to bytes
                    result += periodDurationsUs * manifestDurationMs / 1000 / 8
                }
            }
        }
        return Pair(result, maximumBitrate)
    }

}
