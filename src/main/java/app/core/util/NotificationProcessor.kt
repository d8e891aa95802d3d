/*
 * Posts a built notification, optionally after loading a big picture with Picasso. A null or blank
 * URI posts at once. Otherwise a Target posts when the image arrives or fails, then removes itself
 * from pendingTargets.
 */
package app.core.util

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.app.NotificationCompat

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Picasso holds targets weakly, so pending ones are kept here until their callback runs.
private val pendingTargets = mutableSetOf<Target>()

internal fun NotificationManager.setBigPictureWithUrlAndShowNotification(
    id: Int,
    notificationBuilder: NotificationCompat.Builder,
    bigPictureUri: String? = null
) {
    if (bigPictureUri.isNullOrBlank()) {
        notify(id, notificationBuilder.build())
    } else {
        val target = object : Target {
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                // A failed load still posts the notification, keeping the big-text style from the
                // builder.
                notify(id, notificationBuilder.build())
                pendingTargets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // BigPictureStyle replaces the big-text style, so the expanded view shows the
                // image instead of the full text.
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                notify(id, notificationBuilder.build())
                pendingTargets.remove(this)
            }
        }
        NotificationHelper.target = target
        // Picasso's into must be called on the main thread, where its Target callbacks also run,
        // so pendingTargets is touched only there.
        GlobalScope.launch(Dispatchers.Main) {
            pendingTargets.add(target)
            Picasso.get()
                .load(bigPictureUri)
                .into(target)
        }
    }
}
