/*
 * Hilt builder for the service component: bindService binds the Service instance, and build
 * creates the component that can inject it.
 */
package app.di.builders;

import android.app.Service;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;
import dagger.hilt.android.components.ServiceComponent;

@DefineComponent.Builder
public abstract interface ServiceComponentBuilder {
    ServiceComponentBuilder bindService(@BindsInstance Service service);

    ServiceComponent build();
}
