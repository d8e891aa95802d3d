package util

/**
 * Byte counts as text for the download screens; the formatting is app.core.util.formatFileSize.
 */
object FileSizeFormatter {
    fun formatFileSize(size: Long): String = app.core.util.formatFileSize(size)
}
