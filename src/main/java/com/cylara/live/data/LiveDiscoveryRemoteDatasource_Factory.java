/*
 * Builds LiveDiscoveryRemoteDatasource objects for Dagger. get() asks the stored provider for a
 * DiscoveryService and hands it to newInstance, which calls the constructor. Nothing is cached, so
 * each get() returns a new datasource; whether the service itself is shared depends on its
 * provider.
 */
package com.cylara.live.data;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.discovery.DiscoveryService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveDiscoveryRemoteDatasource_Factory implements Factory<LiveDiscoveryRemoteDatasource> {

    /**
     * Queried once per get() call, never during construction.
     */
    private final Provider<DiscoveryService> liveDiscoveryServiceProvider;

    public LiveDiscoveryRemoteDatasource_Factory(Provider<DiscoveryService> liveDiscoveryServiceProvider) {
        this.liveDiscoveryServiceProvider = liveDiscoveryServiceProvider;
    }

    public static LiveDiscoveryRemoteDatasource_Factory create(Provider<DiscoveryService> liveDiscoveryServiceProvider) {
        return new LiveDiscoveryRemoteDatasource_Factory(liveDiscoveryServiceProvider);
    }

    /**
     * Builds a datasource directly from a service already in hand, with no provider involved.
     */
    public static LiveDiscoveryRemoteDatasource newInstance(DiscoveryService liveDiscoveryService) {
        return new LiveDiscoveryRemoteDatasource(liveDiscoveryService);
    }

    @Override
    public LiveDiscoveryRemoteDatasource get() {
        return newInstance(liveDiscoveryServiceProvider.get());
    }
}
