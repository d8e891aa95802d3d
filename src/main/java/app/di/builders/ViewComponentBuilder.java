/*
 * Hilt builder for the view component: the view method binds the View instance, and build returns
 * the component.
 */
package app.di.builders;

import android.view.View;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.components.ViewComponent;

@DefineComponent.Builder
public interface ViewComponentBuilder {
    ViewComponentBuilder view(@BindsInstance View view);
    ViewComponent build();
}
