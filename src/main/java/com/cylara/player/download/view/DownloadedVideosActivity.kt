/*
 * Shows the downloads in a list topped by a storage header, and lets the user play, pause, resume
 * or delete them. onCreate builds the list once from the download index, then a LiveData of
 * per-download state changes patches copies of the shown rows and resubmits them. Each refresh
 * also recomputes the header from allocated and free space. Row actions go through one
 * DownloadAction object: pause and resume set a stop reason on the download manager, and delete
 * asks first, then removes the download and reloads the list.
 */
package com.cylara.player.download.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.cylara.player.databinding.ActivityDownloadedVideosBinding
import com.cylara.player.R
import com.cylara.player.download.ContentStateDownload
import com.cylara.player.download.DownloadState
import com.cylara.player.download.MediaDownloadService
import com.cylara.player.download.models.DownloadedVideo
import com.cylara.player.download.models.fromByteArray
import com.cylara.player.download.models.toDownloadedVideo
import com.cylara.player.download.utils.Utils
import com.cylara.player.presentation.offline.ExoPlayerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadedVideosActivity : AppCompatActivity() {
    /**
     * Row callbacks from getDownloadAction send pause, resume, delete and tap back into this
     * activity.
     */
    private val adapter: DownloadedAdapter by lazy { DownloadedAdapter(getDownloadAction()) }
    private val headerAdapter: DownloadHeaderAdapter by lazy {
        // Opens the system storage management screen; runCatching drops the exception thrown when
        // no activity handles that action.
        DownloadHeaderAdapter {
            val intent = Intent().apply {
                action = "android.os.storage.action.MANAGE_STORAGE"
            }
            runCatching {
                startActivity(intent)
            }
        }
    }

    private val mainAdapter: ConcatAdapter by lazy {
        // The header row comes first, followed by the download rows.
        ConcatAdapter(headerAdapter, adapter)
    }
    private lateinit var activityDownloadedVideosBinding: ActivityDownloadedVideosBinding

    private fun fillList(): List<DownloadedVideo> {
        // Example: 50,000 bytes at 25.0 percent gives 50,000 * 100 / 25 = 200,000 bytes; at 0
        // percent the downloaded bytes are used as they are. Items with an empty URL are dropped.
        return Utils.getDownloadedItems(this).map {
            val data = fromByteArray(it.request.data)
            // The total size is derived from the downloaded bytes and the percentage
            data.toDownloadedVideo(
                it.percentDownloaded.toInt(),
                if (it.percentDownloaded > 0) (it.bytesDownloaded * 100 / it.percentDownloaded).toLong() else it.bytesDownloaded
            )
        }.filter { it.url.isNotEmpty() }.toMutableList()
    }

    private fun getDownloadAction(): DownloadAction {
        return object : DownloadAction {
            override fun onPause(contentId: String) {
                // A non-zero stop reason stops the download
                Utils.getDownloadManager(this@DownloadedVideosActivity)
                    .setStopReason(contentId, 123)
            }

            override fun onResume(contentId: String) {
                // Stop reason 0 clears the stop so the download can continue.
                Utils.getDownloadManager(this@DownloadedVideosActivity)
                    .setStopReason(contentId, 0)
            }

            override fun onDelete(downloadedVideo: DownloadedVideo) {
                // A finished download shows its full formatted size in the dialog, a partial one
                // only the bytes fetched so far.
                val size = if (downloadedVideo.isDownloaded) {
                    downloadedVideo.formatBinarySize
                } else {
                    downloadedVideo.downloadedSize
                }
                // A null content id becomes an empty string for both the dialog and the removal.
                DeleteDownloadDialog.newInstance(size, downloadedVideo.contentId.orEmpty()) {
                    MediaDownloadService.removeDownload(
                        this@DownloadedVideosActivity,
                        downloadedVideo.contentId.orEmpty()
                    )
                    updateList()
                }.show(supportFragmentManager, "DeleteDownloadDialog")

            }

            override fun onclick(contentId: String) {
                ExoPlayerActivity.start(
                    this@DownloadedVideosActivity,
                    contentId
                )

            }
        }
    }

    private fun updateDownloadState() {
        val isPaused = Utils.getDownloadManager(this).downloadsPaused
        val currentTitle = getString(
            if (isPaused) R.string.resume_all else R.string.pause_all
        )
        activityDownloadedVideosBinding.button.text = currentTitle
        // The listener reads the paused flag again at click time instead of using the one read
        // above, toggles all downloads through the service and sets the label to the opposite
        // action.
        activityDownloadedVideosBinding.button.setOnClickListener {
            val isPause = Utils.getDownloadManager(this).downloadsPaused
            val title = getString(
                if (!isPause) R.string.resume_all else R.string.pause_all
            )
            if (isPause) {
                MediaDownloadService.resumeAll(this@DownloadedVideosActivity)
            } else {
                MediaDownloadService.pauseAll(this@DownloadedVideosActivity)
            }
            activityDownloadedVideosBinding.button.text = title

        }
    }

    private fun updateDownloadsList(list: List<DownloadedVideo>) {
        if (list.isEmpty()) {
            activityDownloadedVideosBinding.emptyState.visibility = View.VISIBLE
        } else {
            activityDownloadedVideosBinding.emptyState.visibility = View.GONE
        }
        // With no downloads the empty state shows and the pause or resume button is hidden.
        activityDownloadedVideosBinding.button.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        adapter.submitList(list)
    }

    private fun updateHeaderAdapter() {
        // Example: 2 GB allocated and 8 GB free give allSpace 10 GB with usedSpace 2 GB.
        val availableSpace = Utils.getAllocatedSpace(this) + Utils.getFreeSpace(this)
        val downloadedSpace = Utils.getAllocatedSpace(this)
        val downloadHeader = HeaderDownload(
            allSpace = availableSpace,
            usedSpace = downloadedSpace,
        )
        val oldItem = headerAdapter.currentList
        // The header is resubmitted only when used space differs from the shown header; a change
        // in free space alone keeps the old one.
        if (oldItem.firstOrNull()?.usedSpace == downloadHeader.usedSpace) {
            return
        }
        headerAdapter.submitList(listOf(downloadHeader))
    }

    fun updateList() {
        // Runs in lifecycleScope, so the reload after the one-second wait is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            delay(1000)
            updateDownloadsList(fillList())
            updateHeaderAdapter()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDownloadedVideosBinding = ActivityDownloadedVideosBinding.inflate(layoutInflater, null, false)
        setContentView(activityDownloadedVideosBinding.root)
        activityDownloadedVideosBinding.recyclerView.adapter = mainAdapter
        // Without an item animator, frequent state changes redraw rows with no change animation.
        activityDownloadedVideosBinding.recyclerView.itemAnimator = null
        activityDownloadedVideosBinding.imgBack.setOnClickListener {
            finish()
        }
        // A delete question the fragment manager restored (after a rotation) deletes its download again.
        (supportFragmentManager.findFragmentByTag("DeleteDownloadDialog") as? DeleteDownloadDialog)?.let { restored ->
            restored.onSelectEvent = { MediaDownloadService.removeDownload(this, restored.contentId.orEmpty()); updateList() }
        }
        updateDownloadsList(fillList())
        updateHeaderAdapter()
        updateDownloadState()
        val downloadChanges = DownloadState.getDownloadChanges(this, lifecycleScope)
        downloadChanges.observe(this) { downloadChanges ->
            val newList = adapter.currentList.map { it.copy() }.toMutableList()
            downloadChanges.forEach { changes ->
                if (changes is ContentStateDownload.Removed) {
                    // A Removed change drops the first row with its content id, and any other
                    // change replaces that row's state; ids with no row are ignored.
                    val index = newList.indexOfFirst { it.contentId == changes.contentId }
                    if (index != -1) {
                        newList.removeAt(index)
                    }
                } else {
                    val downloadList = newList.firstOrNull {
                        it.contentId == changes.contentId
                    }
                    downloadList?.contentState = changes
                }
            }
            updateDownloadsList(newList.toList())
            updateHeaderAdapter()
        }
    }
}
