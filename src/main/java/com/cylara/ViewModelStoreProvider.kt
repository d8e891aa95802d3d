/*
 * Gives the activity's ViewModelStore on each invocation, letting callers fetch it only when
 * needed.
 */
package com.cylara

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    return activity.getViewModelStore()
  }
}
