/*
 * Hands out the Activity's default ViewModel factory through the function type () ->
 * ViewModelProvider.Factory.
 */
package com.cylara.vod.presentation.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the Activity's `defaultViewModelProviderFactory`.
 */
class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Queried on every invoke; nothing is stored beyond the activity reference.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.getDefaultViewModelProviderFactory()
}
