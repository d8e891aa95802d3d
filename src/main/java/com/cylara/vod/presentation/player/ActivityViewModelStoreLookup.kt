/*
 * Exposes the Activity's ViewModelStore as a supplier for ViewModels scoped to that Activity.
 */
package com.cylara.vod.presentation.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the Activity's [ViewModelStore].
 */
class ActivityViewModelStoreLookup(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Looked up on each call; nothing is cached.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
