package util

/** Rounds a dimension computed in pixels to the nearest whole pixel (written from its callers). */
object DimenUtils {
    fun roundToInt(value: Float): Int = Math.round(value)
}
