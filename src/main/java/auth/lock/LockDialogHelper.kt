/*
 * Shows the lock dialog with the given password, using an empty string for null, and passes
 * submitted input to checkPassword.
 */
package auth.lock

import androidx.fragment.app.FragmentManager

import com.cylara.uikit.LockDialogFragment

class LockDialogHelper {
    fun showPasswordDialog(fragmentManager: FragmentManager?, password: String?, checkPassword: (String) -> Unit) {
        val fragment = LockDialogFragment.newInstance(password ?: "")
        fragment.onSubmit = checkPassword
        // fragmentManager must be non-null here.
        fragment.show(fragmentManager!!, "lock")
    }
}
