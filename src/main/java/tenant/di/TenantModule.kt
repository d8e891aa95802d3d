/*
 * Dagger module that binds TenantRepository to a TenantRepositoryImpl built from the remote data
 * source; the binding is unscoped, so each injection gets a new instance.
 */
package tenant.di

import com.cylara.tenant.data.TenantRepositoryImpl
import com.cylara.tenant.data.dataSource.TenantRemoteDataSource
import dagger.Module
import dagger.Provides
import tenant.TenantRepository

@Module
@dagger.hilt.migration.DisableInstallInCheck
class TenantModule {
    @Provides
    fun provideTenantRepository(remoteDataSource: TenantRemoteDataSource): TenantRepository =
        TenantRepositoryImpl(remoteDataSource)
}
