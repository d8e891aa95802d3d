package com.cylara.player.domain.playRecord

import android.util.Log
import app.player.MediaItem
import app.player.PlaybackState
import app.player.PlayerStatus
import com.cylara.player.domain.PlayerRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.result.Result

/**
 * Maps player state changes to a (playType, recordType) pair for each media type and reports it
 * through playerRepository.playRecord. A report is skipped when the id, product and pair all equal
 * the last one sent.
 */
class PlayRecordUseCase @Inject constructor(private val playerRepository: PlayerRepository) {

    val tag = "PlayRecordHeartBeat"

    @Volatile
    private var lastSyncedProductId: String? = null

    @Volatile
    private var lastSyncedContentId: String = ""

    /**
     * The -1 starting values differ from every pair the setters assign, so the first assigned pair
     * never counts as a repeat.
     */
    @Volatile
    private var lastSyncedPlayType: Int = -1

    @Volatile
    private var lastSyncedRecordType: Int = -1

    var lastPlayEventContentId: String? = null
    /**
     * This is the id actually reported. It changes only on play records or the first call, so
     * pause and stop records go out under the id that was playing.
     */
    var lastPlaySyncedContentId: String? = null

    /**
     * The pair persists across calls because each setter picks the next pair from the previous
     * one. playType is 1 to 4; recordType is 0, 1, 4 or 5.
     */
    private var recordType: Int = -1

    private var playType: Int = -1
    /**
     * A setter clears this when the state repeats an already-set pair. call() sets it back to true
     * first.
     */
    private var passEvent: Boolean = true
    /**
     * Serialises the body of call(), because each transition reads the pair left by the previous
     * call.
     */
    private val mutex = Mutex()

    /**
     * PROGRAM and CATCHUP prefer programId, other types prefer channelId, and both fall back to
     * contentId.
     */
    private fun getContentIdByPlayType(
        playableType: MediaItem.MediaType,
        programId: String?,
        contentId: String,
        channelId: String?
    ): String {
       return when (playableType) {
            MediaItem.MediaType.PROGRAM, MediaItem.MediaType.CATCHUP -> {
                return if (programId != null)
                    programId
                else
                    contentId
            }

            else -> {
                channelId ?: contentId
            }
        }
    }

    private fun getStatus(playerStatus: PlayerStatus): String {
        return when (playerStatus.playerState) {
            PlaybackState.PLAYING -> "PLAYING"
            PlaybackState.STOPPED -> "EXIT"
            // Any other state maps to an empty string.
            PlaybackState.PAUSED -> "PAUSE"
            else -> ""
        }
    }

    /**
     * Compares and records in one locked step: an exact repeat returns true, anything else is
     * stored and returns false. The tuple is stored before the repository call, so it counts as
     * sent whatever the result.
     */
    @Synchronized
    private fun isSentBefore(
        contentId: String,
        productId: String?,
        playType: Int,
        recordType: Int
    ): Boolean {

        if (this.lastSyncedContentId == contentId
            && this.lastSyncedProductId == productId
            && this.lastSyncedPlayType == playType
            && this.lastSyncedRecordType == recordType
        ) {
            return true
        } else {
            this.lastSyncedContentId = contentId
            this.lastSyncedProductId = productId
            this.lastSyncedPlayType = playType
            this.lastSyncedRecordType = recordType
            return false
        }
    }

    /**
     * Used for catch-up, program and clip: PLAYING gives (4,4), PAUSED and STOPPED give (4,5).
     */
    private fun setCatchup(playerStatus: PlayerStatus) {
        when (playerStatus.playerState) {
            PlaybackState.PLAYING -> {
                if (playType == 4 && recordType == 4) {
                    setPassEvent(false)
                } else {
                    playType = 4
                    recordType = 4
                }
            }

            // PAUSED never clears passEvent, but an identical repeat is still dropped by
            // isSentBefore.
            PlaybackState.PAUSED -> {
                playType = 4
                recordType = 5
            }

            PlaybackState.STOPPED -> {
                if (playType == 4 && recordType == 5) {
                    setPassEvent(false)
                } else {
                    playType = 4
                    recordType = 5
                }
            }

            else -> {
            }
        }
    }

    /**
     * For live and TSTV, playType is 1 on the first play of a content and 2 on a later resume;
     * recordType is 0 while playing and 1 once paused or stopped. Example: play A gives (1,0),
     * pause gives (1,1), play A gives (2,0), stop gives (2,1), play B gives (1,0).
     */
    private fun setLiveType(playerStatus: PlayerStatus, contentId: String) {
        when (playerStatus.playerState) {
            PlaybackState.PLAYING -> {
                // A different content always restarts at (1,0), whatever the previous pair.
                if (contentId != lastPlayEventContentId) {
                    playType = 1
                    recordType = 0
                    lastPlayEventContentId = contentId
                } else {
                    if (this.playType == 2 && recordType == 0) {
                        setPassEvent(false)
                    } else if (this.playType == 1 && recordType == 0) {
                        setPassEvent(false)
                    } else if (this.playType == 1 && recordType == 1) {
                        playType = 2
                        recordType = 0
                    } else if (this.playType == 2 && recordType == 1) {
                        playType = 2
                        recordType = 0
                    } else {
                        playType = 1
                        recordType = 0
                    }
                }
            }

            PlaybackState.STOPPED -> {

                if (this.playType == 2 && recordType == 1) {
                    setPassEvent(false)
                } else if (this.playType == 1 && recordType == 1) {
                    setPassEvent(false)
                } else if (this.playType == 1 && recordType == 0) {
                    playType = 1
                    recordType = 1
                } else if (this.playType == 2 && recordType == 0) {
                    playType = 2
                    recordType = 1
                } else {
                    playType = 1
                    recordType = 1
                }
            }

            // Same rules as STOPPED: playType is kept and recordType becomes 1.
            PlaybackState.PAUSED -> {

                if (this.playType == 2 && recordType == 1) {
                    setPassEvent(false)
                } else if (this.playType == 1 && recordType == 1) {
                    setPassEvent(false)
                } else if (this.playType == 1 && recordType == 0) {
                    playType = 1
                    recordType = 1
                } else if (this.playType == 2 && recordType == 0) {
                    playType = 2
                    recordType = 1
                } else {
                    playType = 1
                    recordType = 1
                }
            }

            else -> {}
        }
    }


    /**
     * Used for VOD and AOD; it follows setCatchup with playType 3.
     */
    private fun setVodType(playerStatus: PlayerStatus) {
        when (playerStatus.playerState) {
            PlaybackState.PLAYING -> {
                if (playType == 3 && recordType == 4) {
                    setPassEvent(false)
                } else {
                    playType = 3
                    recordType = 4
                }
            }

            PlaybackState.PAUSED -> {
                playType = 3
                recordType = 5
            }

            PlaybackState.STOPPED -> {
                if (playType == 3 && recordType == 5) {
                    setPassEvent(false)
                } else {
                    playType = 3
                    recordType = 5
                }

            }

            else -> {}
        }
    }


    fun call(
        contentId: String,
        programId: String?,
        productId: String?,
        playerStatus: PlayerStatus,
        playableType: MediaItem.MediaType,
        channelId: String? = null,
        result: () -> Unit
    ) {

        // GlobalScope ties the work to no lifecycle. result runs once after playRecord returns
        // Success or Error, and never when the report is skipped.
        GlobalScope.launch(Dispatchers.IO)
        {
            mutex.withLock {
                // Reset first, so only this call's setter can clear the flag.
                setPassEvent(true)
                // Media types not listed here keep the pair from the previous call.
                when (playableType) {
                    MediaItem.MediaType.CATCHUP -> {
                        setCatchup(playerStatus)
                    }

                    MediaItem.MediaType.PROGRAM -> {
                        setCatchup(playerStatus)
                    }

                    MediaItem.MediaType.VOD -> {
                        setVodType(playerStatus)
                    }

                    MediaItem.MediaType.TSTV -> {
                        setLiveType(playerStatus, contentId)
                    }

                    MediaItem.MediaType.LIVE -> {
                        setLiveType(playerStatus, contentId)
                    }

                    MediaItem.MediaType.CLIP -> {
                        setCatchup(playerStatus)
                    }

                    MediaItem.MediaType.AOD -> {
                        setVodType(playerStatus)
                    }

                    else -> {}
                }

                if (recordType == 4
                    || recordType == 0
                    || recordType == 4
                    || lastPlaySyncedContentId == null
                ) {
                    Log.i("playrecordAlex", "playRecord before delay")
                    lastPlaySyncedContentId =
                        getContentIdByPlayType(playableType, programId, contentId, channelId)
                }
                // The id is non-null here because the branch above fills it when it is null.
                val syncedBefore = isSentBefore(
                    lastPlaySyncedContentId!!,
                    productId,
                    playType,
                    recordType
                )
                Log.i(
                    "playrecordAlex",
                    "syncedBefore? $syncedBefore go $playType  $recordType"
                )
                if (syncedBefore.not()) {
                    Log.i(
                        "playrecordAlex",
                        "${lastPlaySyncedContentId}  $playType  $recordType"
                    )
                    when (playerRepository.playRecord(
                        lastPlaySyncedContentId!!,
                        productId,
                        playType,
                        recordType
                    )) {
                        is Result.Success -> result()
                        is Result.Failure -> result()
                    }
                }
            }
        }
    }

    /**
     * Exposes the lock used by call(), so other code can order itself with pending reports.
     */
    fun getMutex() = mutex

    /**
     * Written inside the coroutine started by call(), so the value reflects this call only after
     * that coroutine has run its setter.
     */
    fun getPassEvent() = passEvent
    fun setPassEvent(passEvent: Boolean) {
        this.passEvent = passEvent
    }
}
