/*
 * Gives an AuthForgetPasswordView its view model factory by writing it straight into the view's
 * viewModelFactory field. injectMembers takes one value from the stored provider and hands it to
 * the static setter. Other code can also call that setter directly, without a provider.
 */
package app.auth.forgetpassword;

import com.cylara.auth.presentation.forgetPassword.AuthForgetPasswordView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class AuthForgetPasswordViewMembersInjector implements MembersInjector<AuthForgetPasswordView> {
  /**
   * The provider is read on each injectMembers call, not at construction, so the view gets
   * whatever the provider yields at that moment.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthForgetPasswordViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthForgetPasswordView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthForgetPasswordViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthForgetPasswordView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.auth.presentation.forgetPassword.AuthForgetPasswordView.viewModelFactory")
  public static void injectViewModelFactory(AuthForgetPasswordView instance,
      ViewModelFactory viewModelFactory) {
    // Plain assignment with no check, so a null argument leaves the field null.
    instance.viewModelFactory = viewModelFactory;
  }
}
