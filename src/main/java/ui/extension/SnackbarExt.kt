/*
 * Shows a long Snackbar from a fragment, silently ignoring failures such as a missing view.
 */
package ui.extension

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.showSnackbar(message: String) {
    runCatching {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
