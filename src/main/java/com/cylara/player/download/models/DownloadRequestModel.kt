package com.cylara.player.download.models

import com.google.gson.annotations.SerializedName
import com.cylara.player.download.utils.Utils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import java.io.Serializable

data class DownloadRequestModel(
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("quality")
    val quality: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("size")
    val size: Long? = null
) : Serializable {

    companion object {
        /**
         * Bytes written under a different serialVersionUID fail to deserialize and end in the
         * fallback branch of fromByteArray.
         */
        private const val serialVersionUID: Long = 2803939360171856724L
    }
}

/**
 * A null request size falls back to tempSize, and state is used directly as the percent, so state
 * 40 gives downloadedPercent 40.
 */
fun DownloadRequestModel.toDownloadedVideo(
    state: Int,
    tempSize: Long
) = DownloadedVideo(
    contentId = this.contentId,
    url = this.url,
    title = this.title,
    downloadedPercent = state,
    quality = this.quality,
    image = this.image,
    size = this.size ?: tempSize
)

/**
 * The object stream is flushed before the buffer is copied, so its buffered bytes reach the array.
 */
fun Serializable.toCustomByteArray(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
    objectOutputStream.writeObject(this)
    objectOutputStream.flush()
    val byteArray = byteArrayOutputStream.toByteArray()
    byteArrayOutputStream.close()
    objectOutputStream.close()
    return byteArray
}

/**
 * Any failure, including a cast to the wrong class, goes to the catch branch.
 */
fun fromByteArray(byteArray: ByteArray): DownloadRequestModel = try {
    val byteArrayInputStream = ByteArrayInputStream(byteArray)
    val objectInputStream = ObjectInputStream(byteArrayInputStream)
    val model = objectInputStream.readObject() as DownloadRequestModel
    objectInputStream.close()
    byteArrayInputStream.close()
    model
} catch (e: Exception) {
    // unreadable data: drop every cached resource and fall back to an empty request
    val downloadCache = Utils.getDownloadCache(null)
    downloadCache?.apply {
        keys.forEach {
            Utils.getDownloadCache(null)?.removeResource(it)
        }
    }
    // Callers get this fixed placeholder rather than an exception.
    DownloadRequestModel("1", "", "", "0", "", 0)
}
