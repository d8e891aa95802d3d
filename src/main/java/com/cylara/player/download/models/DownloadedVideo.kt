/*
 * Display state of one video download. Assigning contentState updates the percent and the
 * formatted downloaded size, while the init block fills that size for videos built already
 * complete. size is private and only the Downloading branch rewrites it, so formatBinarySize shows
 * the latest estimate.
 */
package com.cylara.player.download.models

import util.FileSizeFormatter

import com.cylara.player.download.ContentStateDownload

data class DownloadedVideo(
    val contentId: String?,
    val url: String,
    val title: String,
    var downloadedPercent: Int,
    val quality: String?,
    val image: String?,
    private var size: Long
) {
    var downloadedSize = ""

    /**
     * Only Complete and Downloading change other fields; any other state is just stored.
     */
    var contentState: ContentStateDownload? = null
        set(value) {
            field = value
            when (value) {
                is ContentStateDownload.Complete -> {
                    downloadedPercent = 100
                    downloadedSize = FileSizeFormatter.formatFileSize(size)
                }
                is ContentStateDownload.Downloading -> {
                    // Once the download nears the expected size, re-estimate the total size from progress
                    size = if (value.downloadedSize >= size * 95 / 100) {
                        (value.downloadedSize * 100 / value.percent).toLong()
                    } else size
                    // For example, with size 1000, 960 downloaded and percent 96, 960 ≥ 950, so
                    // size becomes 960·100/96 = 1000 and the shown size is 960.
                    downloadedSize = FileSizeFormatter.formatFileSize((size * value.percent / 100).toLong())
                    downloadedPercent = value.percent.toInt()
                }
                else -> {}
            }
        }

    /**
     * The setter never runs during construction, so a video created at 100 percent gets its size
     * text here.
     */
    init {
        if (downloadedPercent == 100) {
            downloadedSize = FileSizeFormatter.formatFileSize(size)
        }
    }

    val formatBinarySize: String
        get() = FileSizeFormatter.formatFileSize(size)

    val isDownloaded: Boolean
        get() = downloadedPercent == 100
}
