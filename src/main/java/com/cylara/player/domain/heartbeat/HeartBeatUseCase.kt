/*
 * Sends heartbeat and play-report requests for the playing media item through the repository on IO
 * coroutines. call resolves the content id and type, cancels the previous heartbeat job, and skips
 * sending when the same content was synced under 3 seconds ago. Fields keep the last synced id,
 * time and server interval between calls.
 */
package com.cylara.player.domain.heartbeat

import android.util.Log
import app.player.MediaItem
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.model.PlayHeartBeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.result.Result
import javax.inject.Inject

class HeartBeatUseCase @Inject constructor(private val playerRepository: PlayerRepository) {

    private var heartBeatJob: Job? = null
    private var playReportJob: Job? = null

    private val tag = "PlayRecordHeartBeat"

    var lastSyncedContentId = ""
    var lastSyncedTime = 0L

    /**
     * Milliseconds; default 300000, updated only by a successful response.
     */
    var heartBeatInterval = 300000L

    fun call(mediaItem: MediaItem?, id: String?) {
        Log.i(tag, "call heartbeat ${mediaItem?.subtitle}")
        if (mediaItem == null) return
        // A non-null subtitle always wins; otherwise the id depends on the play type.
        val contentId = mediaItem.subtitle ?: getContentIdByPlayType(mediaItem.type, id, mediaItem.mediaId)
        val contentType = mediaItem.type.toContentType(downloadAble = mediaItem.downloadable).value
        cancel()
        heartBeatJob = GlobalScope.launch(Dispatchers.IO) {
            Log.i(tag, contentId + " " + contentType)
            if (!shouldDropEvent(contentId)) {
                // Recorded before the request, so a repeat within 3 seconds is dropped even if
                // this request fails.
                lastSyncedContentId = contentId
                lastSyncedTime = System.currentTimeMillis()
                when (val result = playerRepository.heartBeat(contentId = contentId, contentType = contentType)) {
                    is Result.Success -> {
                        // Server interval is in seconds: "30" gives 30000 ms, and a null value
                        // falls back to 300000.
                        heartBeatInterval = result.value.nextCallInterval?.let {
                            it.toLong() * 1000
                        } ?: 300000L
                        Log.i(tag, "heartbeat is sent!")
                    }
                    is Result.Failure -> {
                        Log.i(tag, "heartbeat is failed!")
                    }
                }
            }
        }
    }

    private fun getContentIdByPlayType(type: MediaItem.MediaType?, contentId: String?, mediaId: String): String {
        return when (type) {
            // Only PROGRAM and CATCHUP prefer the passed id, falling back to mediaId when it is
            // null.
            MediaItem.MediaType.PROGRAM, MediaItem.MediaType.CATCHUP -> contentId ?: mediaId
            else -> mediaId
        }
    }

    private fun shouldDropEvent(contentId: String): Boolean {
        // Example: same id sent at 0 ms, repeated at 2500 ms is dropped, at 3000 ms is sent.
        return contentId == lastSyncedContentId && System.currentTimeMillis() - lastSyncedTime < 3000L
    }

    /**
     * Cancels only the heartbeat job; playReportJob is not touched.
     */
    fun cancel() {
        heartBeatJob?.cancel()
    }

    fun startPlayReport(playingData: MediaItem?) {
        // Nothing is sent unless both subtitle and extra are set; the !! below rely on this check.
        if (playingData?.subtitle != null && playingData.extra != null) {
            val contentType = playingData.type.toContentType(downloadAble = playingData.downloadable).value
            playReportJob = GlobalScope.launch(Dispatchers.IO) {
                when (playerRepository.playReport(
                    contentId = playingData.subtitle!!,
                    contentType = contentType,
                    extra = playingData.extra!!
                )) {
                    is Result.Success -> {
                        Log.i(tag, "playReport is sent!")
                    }
                    is Result.Failure -> {
                        Log.i(tag, "playReport is failed!")
                    }
                }
            }
        }
    }
}
