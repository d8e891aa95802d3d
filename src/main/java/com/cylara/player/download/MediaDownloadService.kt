/*
 * Runs ExoPlayer downloads in a foreground service and turns each completed download into a server
 * report, a state update and a user notification. getDownloadManager fetches the shared manager
 * from Utils and caps parallel downloads at three. Once per service instance, it also registers
 * both the service and an inner TerminalStateNotificationHelper as listeners, and onDestroy
 * removes them. The base DownloadService builds the ongoing progress notification from
 * getForegroundNotification, while the helper reacts to every download change and acts only on
 * STATE_COMPLETED. The companion object is the entry point for callers: each function sends an
 * intent to this service with the foreground flag set.
 */
package com.cylara.player.download

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadManager.Listener
import com.google.android.exoplayer2.offline.DownloadNotificationHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.Scheduler
import app.core.util.NotificationHelper
import com.cylara.player.R
import com.cylara.player.download.datasource.DownloadReport
import com.cylara.player.download.datasource.DownloadReportingRemoteDataSource
import com.cylara.player.download.models.DownloadRequestModel
import com.cylara.player.download.models.fromByteArray
import com.cylara.player.download.utils.Utils
import com.cylara.player.download.view.DownloadedVideosActivity

class MediaDownloadService :
    DownloadService(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        null,
        R.string.exo_download_notification_channel_name,
        0
    ), Listener {

    /**
     * Null until getDownloadManager first runs on this instance; once it is set, both listeners
     * are attached, and later calls skip attaching them again.
     */
    private var notificationHelper: TerminalStateNotificationHelper? = null

    /**
     * Returns the [DownloadManager] used by the service.
     */
    override fun getDownloadManager(): DownloadManager {
        val downloadManager = Utils.getDownloadManager(this)
        // Reapplied on every call, so at most three downloads run at once whatever limit the
        // shared manager had before.
        downloadManager.maxParallelDownloads = 3
        if (notificationHelper == null) {
            val helper = TerminalStateNotificationHelper(
                this,
                FOREGROUND_NOTIFICATION_ID + 1
            )
            notificationHelper = helper
            downloadManager.addListener(helper)
            // The service is registered as a listener too, but its own Listener callbacks are all
            // empty.
            downloadManager.addListener(this)
        }
        return downloadManager
    }

    override fun onCreate() {
        super.onCreate()
        // The base class asks for the manager once per process, so a later instance attaches its
        // listeners here; onDestroy detaches them.
        getDownloadManager()
    }

    /**
     * Returns a [Scheduler] to restart the service when requirements are met,
     * or null if automatic restarts are not required. In either case, downloads are started and
     * stopped immediately based on their required network type as well as other requirements.
     *
     * The we do not restart the service automatically.
     */
    override fun getScheduler(): Scheduler? {
        return null
    }


    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, e: Exception?) {
    }

    /**
     * Returns a [Notification] to be displayed while this service runs in the foreground.
     * Also called each time the result returned by [.getDownloadManager] changes, with
     * the [List]<[Download]> of current downloads, as well as uif the result returned by
     * [.getScheduler] changes, with `notMetRequirements` set to the reasons why the scheduler
     * won't allow downloads to proceed.
     *
     * @param downloads Current downloads.
     * @param notMetRequirements Requirements the download scheduler requires to proceed. 0 if the
     * scheduler is idle.
     * @return The [Notification].
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        val channelTitle = getString(R.string.label_downloads)
        // Runs on every progress update; the same localized title is also passed to
        // DownloadNotificationHelper as its channel id.
        NotificationHelper.instance.createChannel(this, channelTitle, true)
        val downloadedVideosActivity = Intent(this, DownloadedVideosActivity::class.java)
        // FLAG_MUTABLE states mutability explicitly, which Android 12 and later require; with the
        // same request code and an equal intent as the completion notification,
        // FLAG_UPDATE_CURRENT makes both share one PendingIntent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        val pendingContentIntent = PendingIntent.getActivity(
            applicationContext, FOREGROUND_NOTIFICATION_ID, downloadedVideosActivity, flags
        )
        // A new helper is built on each call; buildProgressNotification sums up all current
        // downloads and the unmet requirements in one notification with no message text.
        return (DownloadNotificationHelper(this, channelTitle)).buildProgressNotification(
            this,
            R.drawable.ic_ic_notif_small, pendingContentIntent, null, downloads, notMetRequirements
        )
    }

    /**
     * Called when downloads are paused or resumed.
     *
     * @param downloadManager The reporting instance.
     */
    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
    }

    override fun onDownloadRemoved(
        downloadManager: DownloadManager,
        download: Download
    ) {
    }

    override fun onWaitingForRequirementsChanged(
        downloadManager: DownloadManager,
        waitingForRequirements: Boolean
    ) {
    }

    override fun onInitialized(downloadManager: DownloadManager) {
    }

    override fun onIdle(downloadManager: DownloadManager) {
    }

    override fun onRequirementsStateChanged(
        downloadManager: DownloadManager,
        requirements: Requirements,
        notMetRequirements: Int
    ) {
    }


    /**
     * Reports completed downloads, marks them complete and shows a notification for them.
     */
    inner class TerminalStateNotificationHelper(
        context: Context,
        nextNotificationId: Int
    ) : Listener {
        @SuppressLint("MissingPermission")
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            e: Exception?
        ) {
            // Other states skip straight to the notification code below, where again only
            // completion posts anything.
            if (download.state == Download.STATE_COMPLETED) {
                val metaData = fromByteArray(download.request.data)
                // The data source drops the report if this content id was the last one reported,
                // so repeated completion callbacks for one download send it once.
                DownloadReportingRemoteDataSource.sendReport(
                    DownloadReport(
                        download.request.id,
                        download.bytesDownloaded.toString(),
                        metaData.quality.toString(),
                        metaData.title
                    )
                )
                // Works on a copy so the LiveData value is not changed in place; if there is no
                // value yet, the list starts empty.
                val newResourceDownloadState = downloadStateLiveData.value?.toMutableList() ?: mutableListOf()
                val contentIndex = newResourceDownloadState.indexOfFirst {
                    it.contentId == download.request.id
                }

                // Only the first entry with this content id is replaced; a download missing from
                // the list leaves the state unchanged rather than being added.
                if(contentIndex != -1){
                    val new = ContentStateDownload.Complete(
                        download.request.id
                    )
                    newResourceDownloadState[contentIndex] = new
                    setNewState(newResourceDownloadState)
                }
            }
            // Same target activity, request code and flags as the progress notification, so
            // tapping either opens the downloaded videos screen.
            val downloadedVideosActivity =
                Intent(this@MediaDownloadService, DownloadedVideosActivity::class.java)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            val pendingContentIntent = PendingIntent.getActivity(
                this@MediaDownloadService.applicationContext,
                FOREGROUND_NOTIFICATION_ID,
                downloadedVideosActivity,
                flags
            )
            if (download.state == Download.STATE_COMPLETED) {
                val notification = NotificationHelper.instance.createNotificationBuilder(
                    this@MediaDownloadService,
                    getString(R.string.label_download_Content),
                    getString(R.string.message_info_download_complete_title,
                        fromByteArray(download.request.data).title
                    ),
                    getString(R.string.message_info_download_complete_message),
                    pendingContentIntent
                ).build()
                // Keyed by the content id's hash, so each content gets its own notification, and a
                // repeat completion for the same id replaces it instead of stacking.
                NotificationUtil.setNotification(
                    context,
                    download.request.id.hashCode(), notification

                )
            }

        }



        override fun onDownloadRemoved(
            downloadManager: DownloadManager, download: Download
        ) {
        }

        override fun onDownloadsPausedChanged(
            downloadManager: DownloadManager, downloadsPaused: Boolean
        ) {
        }

        override fun onWaitingForRequirementsChanged(
            downloadManager: DownloadManager,
            waitingForRequirements: Boolean
        ) {
        }

        override fun onInitialized(downloadManager: DownloadManager) {
        }

        override fun onIdle(downloadManager: DownloadManager) {
        }

        override fun onRequirementsStateChanged(
            downloadManager: DownloadManager,
            requirements: Requirements,
            notMetRequirements: Int
        ) {
        }

        /**
         * Stored as the application context and used only to post the completion notifications.
         */
        private val context: Context

        init {
            this.context = context.applicationContext
        }
    }

    override fun onDestroy() {
        // Detaches the service's listeners before the base class tears the service down.
        val downloadManager = getDownloadManager()
        downloadManager.removeListener(this)
        notificationHelper?.let { downloadManager.removeListener(it) }
        super.onDestroy()
    }

    companion object {
        /**
         * Id of the ongoing progress notification and the request code of both PendingIntents; the
         * completion helper is given the next id, 111.
         */
        const val FOREGROUND_NOTIFICATION_ID = 110

        fun downloadItem(downloadRequestModel: DownloadRequestModel, context: Context) {
            // A null contentId becomes an empty download id, while the custom cache key below is
            // left null.
            val builder = DownloadRequest.Builder(
                downloadRequestModel.contentId ?: "",
                Uri.parse(downloadRequestModel.url)
            )
            builder.setCustomCacheKey(downloadRequestModel.contentId)
            // foreground = true starts the service as a foreground service, so the request goes
            // through even when the app is in the background.
            DownloadService.sendAddDownload(
                context.applicationContext,
                MediaDownloadService::class.java,
                builder.build(),  /* foreground= */
                true
            )
        }

        /**
         * Unlike downloadItem, the caller builds the request itself, so it can carry the data
         * bytes that the completion helper decodes with fromByteArray.
         */
        fun sendAddDownload(context: Context, downloadRequest: DownloadRequest){
            DownloadService.sendAddDownload(
                context.applicationContext,
                MediaDownloadService::class.java,
                downloadRequest,  /* foreground= */
                true
            )
        }

        /**
         * Stops only this download by setting Utils.USER_STOP_REASON on it; it stays stopped until
         * that stop reason is cleared, and pauseAll and resumeAll do not change it.
         */
        fun pause(context: Context,contentId:String){
            DownloadService.sendSetStopReason(
                context.applicationContext,
                MediaDownloadService::class.java,
                contentId,
                Utils.USER_STOP_REASON,
                true
            )
        }

        /**
         * Pauses the manager as a whole without touching per-download stop reasons; resumeAll
         * undoes only this pause.
         */
        fun pauseAll(context: Context){
            DownloadService.sendPauseDownloads(
                context.applicationContext,
                MediaDownloadService::class.java,
                true
            )
        }

        fun resumeAll(context: Context){
            DownloadService.sendResumeDownloads(
                context.applicationContext,
                MediaDownloadService::class.java,
                true
            )
        }

        /**
         * Removes the download entry and its downloaded data from the manager.
         */
        fun removeDownload(context: Context,contentId: String){
            DownloadService.sendRemoveDownload(
                context.applicationContext,
                MediaDownloadService::class.java,
                contentId,
                true
            )
        }

    }
}
