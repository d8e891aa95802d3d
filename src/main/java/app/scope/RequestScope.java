/*
 * Custom Hilt component under ApplicationScope, owning @ViewModelScoped bindings.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

@DefineComponent(parent = ApplicationScope.class)
@ViewModelScoped
public interface RequestScope {
}
