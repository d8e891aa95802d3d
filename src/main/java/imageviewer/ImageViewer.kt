/*
 * Builds a full-screen Dialog around a single new ImageView and loads the URL into it with Glide.
 */
package imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows an image full screen over the current screen; a tap closes it.
 */
object ImageViewer {
    fun show(context: Context, imageUrl: String, from: ImageView, width: Int) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context)
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        // The drawable already in from stays on screen until the load finishes, and the width is
        // clamped to at least 1 pixel, so 0 becomes 1.
        Glide.with(context).load(imageUrl).placeholder(from.drawable).override(width.coerceAtLeast(1), View.MeasureSpec.UNSPECIFIED.coerceAtLeast(1)).into(image)
        dialog.show()
    }
}
