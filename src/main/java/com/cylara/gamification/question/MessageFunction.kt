/*
 * Passes each message string to the fragment's showToast helper, imported here under the name
 * showMessage.
 */
package com.cylara.gamification.question

import androidx.fragment.app.Fragment
import app.core.util.showToast as showMessage

class MessageFunction(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(message: String) = fragment.showMessage(message)
}
