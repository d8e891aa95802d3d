/*
 * Sends the entered password for verification only while a current channel is set, and otherwise
 * ignores it.
 */
package com.cylara.live.presentation.home

class PasswordSubmitHandler(
    private val view: LiveHomeView
) : (String) -> Unit {

    override fun invoke(password: String) {
        view.currentChannel?.let {
            view.channelViewModel.verifyPassword(password)
        }
    }
}
