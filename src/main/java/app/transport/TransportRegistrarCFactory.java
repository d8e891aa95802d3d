/*
 * Firebase ComponentFactory whose create passes the component container to TransportRegistrar's c
 * method and returns that result as is. The no-argument constructor lets the factory be created
 * without any state.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportRegistrarCFactory implements ComponentFactory {
    public TransportRegistrarCFactory() {}

    public TransportRegistrarCFactory(int i) {}

    @Override
    public final Object create(ComponentContainer it) {
        return TransportRegistrar.c(it);
    }
}
