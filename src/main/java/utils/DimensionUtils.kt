package utils

import android.content.Context
import kotlin.math.roundToInt

object DimensionUtils {
    /** dp to whole pixels for the screen's density. */
    @JvmStatic
    fun toPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
