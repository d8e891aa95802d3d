/*
 * Hilt builder for the activity-retained component: bindOwner binds the SavedStateHandleHolder
 * into the graph, and build then creates the component from it.
 */
package app.di.builders;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

@DefineComponent.Builder
public abstract interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBuilder bindOwner(@BindsInstance SavedStateHandleHolder owner);
    ActivityRetainedComponent build();
}
