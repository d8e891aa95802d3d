/*
 * Reacts to a boolean view state: on data the view starts observing its lock state, and on error
 * the message is shown in a snackbar.
 */
package com.cylara.live.presentation.home

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState

class ViewStateObserver(
    private val view: LiveHomeView,
    private val anchor: View?
) : (ViewState<Boolean>) -> Unit {

    override fun invoke(state: ViewState<Boolean>) {
        when (state) {
            is ViewData -> view.observeLockState()
            is ViewError -> {
                // With no anchor view the error is dropped, and any other state does nothing.
                anchor?.let {
                    Snackbar.make(it, state.message, Snackbar.LENGTH_LONG).show()
                }
            }
            else -> {}
        }
    }
}
