package com.cylara.player.download.models

import com.google.gson.annotations.SerializedName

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
         * A fixed serialVersionUID keeps serialized instances readable across class changes;
         * altering it breaks reading previously serialized objects.
         */
        private const val serialVersionUID: Long = 2803939360171856724L
    }
}
