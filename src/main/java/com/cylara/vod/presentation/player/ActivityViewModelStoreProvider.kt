/*
 * Lets callers fetch the Activity's ViewModelStore lazily, through a plain function call.
 */
package com.cylara.vod.presentation.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the Activity's `viewModelStore`.
 */
class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Each invoke reads the property anew; no store is kept here.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
