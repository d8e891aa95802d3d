/*
 * Hilt builder for the fragment component: bindFragment makes the given Fragment injectable inside
 * the component, and build then returns that component.
 */
package app.di.builders;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.components.FragmentComponent;

@DefineComponent.Builder
public abstract interface FragmentComponentBuilder {
    FragmentComponentBuilder bindFragment(@BindsInstance Fragment fragment);
    FragmentComponent build();
}
