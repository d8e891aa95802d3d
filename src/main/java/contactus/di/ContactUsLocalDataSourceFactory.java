/*
 * Dagger factory that produces the local contact-us data source by delegating to the module it
 * holds. The constructor and create only store the module; each get call runs
 * provideLocalDataSource again, so every call yields a new instance.
 */
package contactus.di;

import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactUsLocalDataSourceFactory implements Factory<ContactUsLocalDataSource> {
  public final ContactUsDataSourceModule module;


  public ContactUsLocalDataSourceFactory(ContactUsDataSourceModule module) {
    this.module = module;
  }

  @Override
  public ContactUsLocalDataSource get() {
    return module.provideLocalDataSource();
  }

  public static ContactUsLocalDataSourceFactory create(ContactUsDataSourceModule module) {
    return new ContactUsLocalDataSourceFactory(module);
  }
}
