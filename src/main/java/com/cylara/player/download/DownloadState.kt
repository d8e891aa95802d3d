/*
 * Polls the download manager on a background loop, maps each current download to a
 * ContentStateDownload and hands the list to setNewState. getDownloadChanges gets the manager,
 * starts that loop in the caller's scope and returns the shared LiveData.
 */
package com.cylara.player.download

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.cylara.player.download.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

public object DownloadState {

    // Polls the download manager once a second and publishes the mapped states.
    private fun startUpdateDownloadProgressJob(
        downloadManager: DownloadManager,
        scope: CoroutineScope
    ) {
        // Each call to getDownloadChanges launches its own loop, which ends only when the scope is
        // cancelled.
        scope.launch(Dispatchers.IO) {
            while (isActive) {
                // The wait comes before the first read, so the first list arrives one second after
                // start.
                delay(1000)
                val currentDownloads =
                    downloadManager.currentDownloads.map {
                        val id = it.request.id
                        when (it.state) {
                            Download.STATE_STOPPED -> {
                                ContentStateDownload.STOP(id)
                            }
                            Download.STATE_DOWNLOADING -> {
                                ContentStateDownload.Downloading(
                                    id, it.percentDownloaded, it.bytesDownloaded
                                )
                            }
                            Download.STATE_COMPLETED -> {
                                ContentStateDownload.Complete(id)
                            }
                            Download.STATE_FAILED -> {
                                // The failure reason is not read here, so message keeps its empty
                                // default.
                                ContentStateDownload.Error(id)
                            }
                            Download.STATE_REMOVING -> {
                                ContentStateDownload.Removed(id)
                            }
                            else -> {
                                // Any other state, such as queued or restarting, is reported as
                                // Downloading with the current progress.
                                ContentStateDownload.Downloading(
                                    id, it.percentDownloaded, it.bytesDownloaded
                                )
                            }
                        }
                    }
                // Each tick publishes the whole list, an empty one when there are no current
                // downloads.
                setNewState(currentDownloads.toList())
            }
        }
    }

    fun getDownloadChanges(
        context: Context,
        scope: CoroutineScope
    ): LiveData<List<ContentStateDownload>> {
        val downloadManager = Utils.getDownloadManager(context)
        startUpdateDownloadProgressJob(downloadManager, scope)
        return downloadStateLiveData
    }
}
