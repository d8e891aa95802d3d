package display

import android.content.Context
import android.content.res.Resources

/**
 * Screen size in pixels and dp conversion, read from the system display metrics.
 */
object ScreenMetrics {
    val width: Int get() = Resources.getSystem().displayMetrics.widthPixels
    val height: Int get() = Resources.getSystem().displayMetrics.heightPixels

    fun width(): Int = width

    fun dpToPx(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)
}
