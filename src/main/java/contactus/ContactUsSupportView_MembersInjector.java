/*
 * Fills the viewModelFactory field of a ContactUsSupportView. injectMembers takes a fresh
 * ViewModelFactory from the provider and passes it to the static injectViewModelFactory, which
 * makes the assignment. create is a static shorthand for the constructor.
 */
package contactus;

import dagger.MembersInjector;

import com.cylara.user.contactUs.presentation.ContactUsSupportView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContactUsSupportView_MembersInjector implements MembersInjector<ContactUsSupportView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactUsSupportView_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactUsSupportView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactUsSupportView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsSupportView instance) {
    // Each injection asks the provider again; no factory is cached in this injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field sits in another package, so it must be public for this direct write to compile.
   */
  @InjectedFieldSignature("com.cylara.user.contactUs.presentation.ContactUsSupportView.viewModelFactory")
  public static void injectViewModelFactory(ContactUsSupportView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
