/*
 * Fills the viewModelFactory field of a ContactUsView. injectMembers fetches a ViewModelFactory
 * from the stored provider each time and hands it to the static injectViewModelFactory, which
 * assigns it.
 */
package contactus;

import dagger.MembersInjector;

import com.cylara.user.contactUs.presentation.ContactUsView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContactUsView_MembersInjector implements MembersInjector<ContactUsView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactUsView_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactUsView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactUsView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsView instance) {
    // A new provider call happens per view, so separate views may hold separate factories.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writing across packages means the target field must be public; the annotation records its full
   * name.
   */
  @InjectedFieldSignature("com.cylara.user.contactUs.presentation.ContactUsView.viewModelFactory")
  public static void injectViewModelFactory(ContactUsView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
