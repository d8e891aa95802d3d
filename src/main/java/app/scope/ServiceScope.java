/*
 * Custom Hilt component under ActivityScope, owning @ViewScoped bindings.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewScoped;

@DefineComponent(parent = ActivityScope.class)
@ViewScoped
public interface ServiceScope {
}
