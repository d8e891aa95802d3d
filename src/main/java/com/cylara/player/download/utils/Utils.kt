/*
 * Builds and keeps the download stack for the whole process: one download directory, one cache,
 * one database provider, one HTTP data source factory, one read-only cache factory for playback
 * and one DownloadManager. Each is created on first use and then reused. The getters call each
 * other: the download manager needs the database provider, the cache and the playback factory, and
 * that factory needs the HTTP factory and the cache, so the first call to any getter builds
 * whatever it depends on. The synchronized methods share the monitor of Utils and can call one
 * another because the monitor is reentrant. downloadHls prepares a stream, lets the user pick a
 * video quality in a dialog, estimates the size and queues the download with the service only when
 * it fits in the free space.
 */
package com.cylara.player.download.utils

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.hls.HlsManifest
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
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.cronet.CronetDataSource
import com.google.android.exoplayer2.ext.cronet.CronetUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import ir.dorravo.Metrix
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors
import kotlin.math.max
import org.chromium.net.CronetEngine

object Utils {

    const val USER_STOP_REASON = 123

    private const val TAG = "DemoUtil"
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    private const val USE_CRONET_FOR_NETWORKING = true


    /**
     * These fields are lazily created singletons, each set at most once by its synchronized getter
     * while that getter holds the Utils monitor, and never cleared afterwards.
     */
    private var downloadDirectory: File? = null
    private var downloadCache: Cache? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var httpDataSourceFactory: DataSource.Factory? = null
    private var databaseProvider: DatabaseProvider? = null
    private var downloadManager: DownloadManager? = null

    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory? {
        if (dataSourceFactory == null) {
            val applicationContext: Context = context.applicationContext
            val factory = getHttpDataSourceFactory(applicationContext)
            val upstreamFactory = DefaultDataSource.Factory(applicationContext, factory!!)
            val downloadCache = getDownloadCache(applicationContext)
            dataSourceFactory = buildReadOnlyCacheDataSource(upstreamFactory, downloadCache)
        }
        return dataSourceFactory
    }

    @Synchronized
    fun getHttpDataSourceFactory(contx: Context): DataSource.Factory? {
        if (httpDataSourceFactory == null) {
            val context: Context = contx.applicationContext
            // When no Cronet engine is available, this falls back to the DefaultHttpDataSource factory. It first
            // installs a process-wide default cookie manager that accepts cookies only from the
            // original server.
            val cronetEngine: CronetEngine? = CronetUtil.buildCronetEngine(context, null, false)
            if (cronetEngine != null) {
                // Cronet hands its network callbacks to this executor, which has a single thread.
                httpDataSourceFactory = CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor())
            }
            if (httpDataSourceFactory == null) {
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                CookieHandler.setDefault(cookieManager)
                httpDataSourceFactory = DefaultHttpDataSource.Factory()
            }
        }
        return httpDataSourceFactory
    }

    @Synchronized
    fun getDownloadCache(context: Context?): Cache? {
        if (downloadCache == null) {
            val downloadContentDirectory =
                File(getDownloadDirectory(context!!), DOWNLOAD_CONTENT_DIRECTORY)
            downloadCache =
                SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider(context)!!)
        }
        return downloadCache
    }

    fun getDownloadItem(context: Context, contentId: String): Download? {
        return getDownloadManager(context.applicationContext).downloadIndex.getDownload(contentId)
    }

    /**
     * On API 26 and later the result is the number of bytes the system can allocate on the volume
     * that holds the download folder. That can include cached data the system is able to clear.
     * Older versions fall back to the usable space that File reports.
     */
    fun getFreeSpace(context: Context): Long {
        val applicationContext: Context = context.applicationContext
        val storageManager = applicationContext.getSystemService<StorageManager>()!!
        val downloadContentDirectory =
            File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            storageManager.getAllocatableBytes(storageManager.getUuidForPath(downloadContentDirectory))
        } else downloadContentDirectory.usableSpace
    }


    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        if (downloadManager == null) {
            val databaseProvider = getDatabaseProvider(context)!!
            val downloadCache = getDownloadCache(context)!!
            val mediaSourceFactory = getDataSourceFactory(context)!!
            val downloadExecutor = Executors.newFixedThreadPool(6)
            downloadManager = DownloadManager(context, databaseProvider, downloadCache, mediaSourceFactory, downloadExecutor)
        }
    }

    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        ensureDownloadManagerInitialized(context)
        return requireNotNull(downloadManager)
    }

    /**
     * Returns the bytes the cache currently holds, or 1 when the cache reference is null.
     */
    fun getAllocatedSpace(context: Context): Long {
        return getDownloadCache(context)?.cacheSpace ?: 1L
    }

    /**
     * Only downloads with a percentDownloaded of at least minState are kept. The default of -1
     * also keeps downloads whose percentage is unset, because the library reports unset as -1.
     */
    fun getDownloadedItems(context: Context, minState: Int = -1): List<Download> {
        val items = mutableListOf<Download>()
        // Asks for the downloads whose state is one of the values 0 to 5 or 7.
        val cursor = getDownloadManager(context).downloadIndex.getDownloads(0, 1, 2, 3, 4, 5, 7)
        // The cursor starts before the first row, so each pass moves forward and then reads a row.
        // The loop stops once the last row has been read. An empty cursor skips the loop entirely.
        while (!cursor.isLast && cursor.count != 0) {
            cursor.moveToNext()
            val download = cursor.download
            if (download.percentDownloaded >= minState) {
                items.add(download)
            }
        }
        cursor.close()
        return items
    }

    /**
     * The cache is only ever read here. Because the write sink is null, data that misses the cache
     * is fetched from upstream but never stored, so playback cannot add to the download cache.
     */
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory,
        cache: Cache?
    ): CacheDataSource.Factory {
        val factory = CacheDataSource.Factory()
        factory.setCache(cache!!)
        factory.setUpstreamDataSourceFactory(upstreamFactory)
        factory.setCacheWriteDataSinkFactory(null)
        // flags: ignore cache on error
        factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return factory
    }

    @Synchronized
    private fun getDownloadDirectory(context: Context): File? {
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
    private fun getDatabaseProvider(context: Context): DatabaseProvider? {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider
    }


    /**
     * Sends an analytics event with the request's title and content id. A missing id is sent as an
     * empty string.
     */
    private fun sendDownloadAnalyticsEvent(requestItem: DownloadRequestModel) {
        val properties = HashMap<String, String>()
        properties["name"] = requestItem.title
        properties["id"] = requestItem.contentId ?: ""
        Metrix.newEvent("raalg", properties)
    }

    /**
     * Preparation uses the HTTP factory rather than the cache factory, so the manifest and track
     * information always come from the network. Every path through the callbacks releases the
     * helper.
     */
    fun downloadHls(context: Context, requestItem: DownloadRequestModel) {
        sendDownloadAnalyticsEvent(requestItem)
        val uri = Uri.parse(requestItem.url)
        DownloadHelper.forMediaItem(
            context,
            MediaItem.fromUri(uri),
            DefaultRenderersFactory(context),
            getHttpDataSourceFactory(context)
        ).prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                val title = " انتخاب کیفیت ${requestItem.title}"
                // Only period 0 is offered, and every other step of the selection also works on
                // period 0.
                val groups = helper.getTracks(0).groups
                val qualities = mutableListOf<Tracks.Group>()
                for (i in 0 until groups.size) {
                    val trackGroup = groups[i]
                    // video track groups only
                    if (trackGroup.mediaTrackGroup.type == 2) {
                        qualities.add(trackGroup)
                    }
                }
                val listener =
                    TrackSelectionDialogBuilder.DialogCallback { _, overrides ->
                        val mParametersBuilder = DefaultTrackSelector.Parameters.Builder(context)
                        overrides.forEach { (_, override) ->
                            mParametersBuilder.addOverride(override)
                        }
                        helper.replaceTrackSelections(0, mParametersBuilder.build())
                        // The default audio bitrate passed here is 0, so audio tracks without a
                        // known bitrate add nothing to the estimate.
                        val downloadSize = helper.estimateTotalSize(0)
                        // The copy stores the highest selected bitrate, as text, in quality and
                        // the estimated bytes in size. Its byte form is stored as the download
                        // request's data.
                        val newRequest = requestItem.copy(
                            quality = downloadSize.second.toString(),
                            size = downloadSize.first
                        )
                        val newDownload = helper.getDownloadRequest(
                            newRequest.contentId ?: newRequest.url,
                            newRequest.toCustomByteArray()
                        )
                        // A null size counts as 0 here. A download is queued only when its
                        // estimate is strictly smaller than the free space. Otherwise the user is
                        // warned and, on API 25 and later, sent to the system storage screen.
                        if ((newRequest.size ?: 0L) < getFreeSpace(context)) {
                            MediaDownloadService.sendAddDownload(context, newDownload)
                        } else {
                            Toast.makeText(context, context.getString(R.string.no_space_for_download_error), Toast.LENGTH_LONG).show()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                val nIntent = Intent().apply { action = StorageManager.ACTION_MANAGE_STORAGE }
                                context.startActivity(nIntent)
                            }
                        }
                        helper.release()
                    }
                val dialog = TrackSelectionDialogBuilder(
                    context,
                    title,
                    qualities,
                    listener
                )
                dialog.setTheme(R.style.DownloadDialog)
                val trackSelectionDialog = dialog.build()
                // Closing the dialog without confirming still releases the helper.
                trackSelectionDialog.setOnDismissListener { helper.release() }
                trackSelectionDialog.show()
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                helper.release()
            }
        })


    }

    /**
     * Estimates a download's size in bytes from the selected formats' bitrates and the manifest
     * duration. It also returns the highest bitrate it saw. Manifests that are not DASH, HLS or
     * SmoothStreaming give a duration of 0, so their estimate is 0.
     */
    private fun DownloadHelper.estimateTotalSize(
        defaultAudioBitrate: Int,
    ): Pair<Long, Int> {
        val manifest: Any? = manifest
        var maximumBitrate = 0
        val manifestDurationMs: Long = when (manifest) {
            is DashManifest -> {
                manifest.durationMs
            }

            is HlsManifest -> {
                // HLS and SmoothStreaming give durations in microseconds, so they are divided by
                // 1000 to get milliseconds like DASH.
                manifest.mediaPlaylist.durationUs / 1000
            }

            is SsManifest -> {
                manifest.durationUs / 1000
            }

            else -> {
                0
            }
        }

        var result: Long = 0
        // The outer loop runs once per period, and the inner loops go over each renderer's
        // selections in that period.
        val rendererCount: Int = periodCount
        for (periodIndex in 0 until rendererCount) {
            val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo = getMappedTrackInfo(periodIndex)

            val rendererCount: Int = mappedTrackInfo.rendererCount
            for (rendererIndex in 0 until rendererCount) {
                val trackSelections: List<ExoTrackSelection> = getTrackSelections(periodIndex, rendererIndex)

                for (trackSelectionIndex in trackSelections.indices) {
                    val trackSelection: ExoTrackSelection = trackSelections[trackSelectionIndex]

                    // Only the first format of each selection is counted.
                    val format: Format = trackSelection.getFormat(0)
                    var periodDurationsUs: Int = format.bitrate
                    // The maximum is taken before the audio fallback is applied, so a substituted
                    // default bitrate never becomes the reported quality.
                    maximumBitrate = max(maximumBitrate, periodDurationsUs)
                    if (periodDurationsUs <= 0 && format.sampleMimeType != null
                        && format.sampleMimeType!!.startsWith("audio/")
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
