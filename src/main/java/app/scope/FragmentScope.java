/*
 * Custom Hilt component under ActivityScope, owning @FragmentScoped bindings.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.FragmentScoped;

@DefineComponent(parent = ActivityScope.class)
@FragmentScoped
public interface FragmentScope {
}
