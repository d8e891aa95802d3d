/*
 * Custom Hilt component directly under SingletonComponent; bindings marked @ActivityRetainedScoped
 * live once per component instance.
 */
package app.scope;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;

@DefineComponent(parent = SingletonComponent.class)
@ActivityRetainedScoped
public interface ApplicationScope {
}
