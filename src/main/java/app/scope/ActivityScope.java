/*
 * Custom Hilt component, child of ApplicationScope, owning @ActivityScoped bindings.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ActivityScoped;

@DefineComponent(parent = ApplicationScope.class)
@ActivityScoped
public interface ActivityScope {
}
