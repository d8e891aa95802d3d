package com.cylara.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** The older screens' image loads, on Glide. */
object ImageLoader {
    fun load(context: Context, url: String, view: ImageView, placeholder: Int = 0, listener: RequestListener<Bitmap>? = null) {
        Glide.with(context).asBitmap().load(url).placeholder(placeholder).listener(listener).into(view)
    }
}

/** Tells the ad server its ad was seen (a GET of the ad's impression URL). */
object ImpressionSender {
    fun send(url: String) {
        if (url.isEmpty()) return
        try {
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().close()
        } catch (e: Exception) {
            AppUtils.logError("impression not sent: ${e.message}")
        }
    }
}
