/*
 * Obtains DiscoveryService from NetworkModule on each call and caches nothing itself.
 * DaggerDiscoveryComponent wraps it in SingleCheck, which matches the Reusable scope recorded on
 * the class.
 */
package app.di2;

import app.discovery.DiscoveryService;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata("dagger.Reusable")
public final class DiscoveryApiProvider implements dagger.internal.Factory {
    public final NetworkModule dependency;

    public DiscoveryApiProvider(NetworkModule dependency) {
        this.dependency = dependency;
    }

    public static DiscoveryApiProvider create(NetworkModule networkModule) {
        return new DiscoveryApiProvider(networkModule);
    }

    public static DiscoveryService provideDiscoveryService(NetworkModule networkModule) {
        return networkModule.provideDiscoveryService();
    }

    public DiscoveryService getDiscoveryService() {
        return dependency.provideDiscoveryService();
    }

    /**
     * Raw Factory, so get() returns Object. getDiscoveryService makes the same call with a typed
     * result.
     */
    @java.lang.Override()
    public Object get() {
        return dependency.provideDiscoveryService();
    }
}
