/*
 * Dagger factory that produces the remote contact-us data source by delegating to the module it
 * holds. The constructor and create only store the module; each get call runs
 * provideRemoteDataSource again, so every call yields a new instance.
 */
package contactus.di;

import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactUsRemoteDataSourceFactory implements Factory<ContactUsRemoteDataSource> {
  public final ContactUsDataSourceModule module;


  public ContactUsRemoteDataSourceFactory(ContactUsDataSourceModule module) {
    this.module = module;
  }

  @Override
  public ContactUsRemoteDataSource get() {
    return module.provideRemoteDataSource();
  }

  public static ContactUsRemoteDataSourceFactory create(ContactUsDataSourceModule module) {
    return new ContactUsRemoteDataSourceFactory(module);
  }
}
