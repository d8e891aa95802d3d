/*
 * Custom Hilt component under FragmentScope, owning @ViewScoped bindings.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewScoped;

@DefineComponent(parent = FragmentScope.class)
@ViewScoped
public interface SessionScope {
}
