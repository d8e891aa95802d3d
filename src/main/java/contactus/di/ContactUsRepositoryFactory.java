/*
 * Supplies a ContactUsRepository to the Dagger graph by passing a remote and a local data source,
 * each from its own provider, to the module's provideRepository. The factory keeps no instance of
 * its own. Every get() asks both providers again and calls the module again, so whether callers
 * share one repository depends on the module and the providers it was built with.
 */
package contactus.di;

import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSource;
import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSource;
import com.cylara.user.contactUs.domain.ContactUsRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactUsRepositoryFactory implements Factory<ContactUsRepository> {
  public final ContactUsDataSourceModule module;

  public final Provider<ContactUsRemoteDataSource> remoteDataSourceProvider;

  public final Provider<ContactUsLocalDataSource> localDataSourceProvider;


  public ContactUsRepositoryFactory(ContactUsDataSourceModule module, Provider<ContactUsRemoteDataSource> remoteDataSourceProvider, Provider<ContactUsLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ContactUsRepository get() {
    // The remote source is fetched before the local one, in the order of provideRepository's
    // parameters.
    return module.provideRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ContactUsRepositoryFactory create(ContactUsDataSourceModule module, Provider<ContactUsRemoteDataSource> remoteDataSourceProvider, Provider<ContactUsLocalDataSource> localDataSourceProvider) {
    return new ContactUsRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }
}
