/*
 * Returns the activity's default ViewModel factory when invoked, so the factory is read only at
 * the moment it is needed.
 */
package com.cylara

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ViewModelFactoryPromise(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    return activity.getDefaultViewModelProviderFactory()
  }
}
