/*
 * Hilt builder for the ViewModel component: both the SavedStateHandle and the ViewModelLifecycle
 * are bound as instances through the two bind methods before build creates the component.
 */
package app.di.builders;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

@DefineComponent.Builder
public abstract interface ViewModelComponentBuilder {
    ViewModelComponentBuilder bindSavedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);
    ViewModelComponentBuilder bindViewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);

    ViewModelComponent build();
}
