/*
 * Custom Hilt component directly under SingletonComponent, owning @ServiceScoped bindings.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.components.SingletonComponent;

@DefineComponent(parent = SingletonComponent.class)
@ServiceScoped
public interface ViewModelScope {
}
