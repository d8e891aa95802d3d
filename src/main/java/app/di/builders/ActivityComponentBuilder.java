/*
 * Hilt builder for the activity component: bindActivity supplies the Activity as a bound instance
 * before build creates the component.
 */
package app.di.builders;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.components.ActivityComponent;

@DefineComponent.Builder
public interface ActivityComponentBuilder {
    ActivityComponentBuilder bindActivity(@BindsInstance Activity activity);

    ActivityComponent build();
}
