/*
 * Hilt builder for the view-with-fragment component: the view method binds the View as an
 * instance, and build then creates the component.
 */
package app.di.builders;

import android.view.View;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

@DefineComponent.Builder
public abstract interface ViewWithFragmentComponentBuilder {

    ViewWithFragmentComponentBuilder view(@BindsInstance View view);

    ViewWithFragmentComponent build();
}
