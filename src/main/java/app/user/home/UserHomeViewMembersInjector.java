/*
 * Gives a UserHomeView its view model factory by assigning it to the view's viewModelFactory
 * field. injectMembers reads the stored provider once per call and passes the value to the static
 * setter, which other code may call directly.
 */
package app.user.home;

import dagger.MembersInjector;

import com.cylara.user.home.presentation.UserHomeView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class UserHomeViewMembersInjector implements MembersInjector<UserHomeView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UserHomeViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserHomeView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserHomeViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserHomeView instance) {
    // The provider is read at injection time, so each injected view gets the provider's value at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.home.presentation.UserHomeView.viewModelFactory")
  public static void injectViewModelFactory(UserHomeView instance,
      ViewModelFactory viewModelFactory) {
    // Direct assignment with no check, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
