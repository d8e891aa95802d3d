/*
 * Wraps AlertDialog and ProgressDialog for the older screens. The confirm dialog calls back one of
 * two lambdas. A Progress handle shows its dialog as soon as it is built and takes percentages
 * until close.
 */
package com.cylara.common.utils

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context

/** The older screens' confirm and progress dialogs. */
object DialogHelper {

    fun showConfirmDialog(
        context: Context, positive: String, negative: String, message: String,
        onPositive: () -> Unit, onNegative: () -> Unit
    ) {
        // Not cancelable, so it closes only through one of the two buttons.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(negative) { _, _ -> onNegative() }
            .show()
    }

    class Progress(context: Context, title: String, force: Boolean) {
        private val dialog = ProgressDialog(context).apply {
            setTitle(title)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            setCancelable(!force)
            show()
        }

        fun updateProgress(progress: Double) {
            dialog.progress = progress.toInt()
        }

        fun close() {
            dialog.dismiss()
        }
    }
}
