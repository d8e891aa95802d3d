/*
 * Wraps the Activity's default ViewModel factory as a no-argument function for code that expects a
 * factory supplier.
 */
package com.cylara.vod.presentation.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the Activity's `defaultViewModelProviderFactory`.
 */
class ActivityViewModelFactoryLookup(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call, not cached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.getDefaultViewModelProviderFactory()
}
