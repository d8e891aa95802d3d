/*
 * Dagger module that builds the contact-us data layer: each call to a data-source provider creates
 * a new remote or local source, and the repository provider receives both from Dagger and combines
 * them in ContactUsRepositoryImpl. No provider carries a scope, so every injection gets new
 * instances.
 */
package contactus.di

import com.cylara.user.contactUs.data.ContactUsRepositoryImpl
import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSource
import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSourceImpl
import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSource
import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSourceImpl
import com.cylara.user.contactUs.domain.ContactUsRepository
import dagger.Module
import dagger.Provides

@Module
class ContactUsDataSourceModule {
    @Provides
    fun provideRemoteDataSource(): ContactUsRemoteDataSource = ContactUsRemoteDataSourceImpl()

    @Provides
    fun provideLocalDataSource(): ContactUsLocalDataSource = ContactUsLocalDataSourceImpl()

    @Provides
    fun provideRepository(
        remoteDataSource: ContactUsRemoteDataSource,
        localDataSource: ContactUsLocalDataSource
    ): ContactUsRepository = ContactUsRepositoryImpl(remoteDataSource, localDataSource)
}
