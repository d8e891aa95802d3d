/*
 * Supplies DiscoveryService, created from NetworkManager's shared client; @Reusable lets Dagger
 * reuse the instance without strict scoping.
 */
package app.di2

import com.cylara.core.helper.network.NetworkManager
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.discovery.DiscoveryService

@Module
class NetworkModule {

    @Provides
    @Reusable
    fun provideDiscoveryService(): DiscoveryService {
        return NetworkManager.getClient().create(DiscoveryService::class.java)
    }
}
