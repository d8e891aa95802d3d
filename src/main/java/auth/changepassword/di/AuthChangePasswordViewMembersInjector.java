/*
 * Supplies field injection for AuthChangePasswordView: injectMembers pulls a ViewModelFactory from
 * the held provider and writes it into the view's viewModelFactory field. Nothing here constructs
 * the view, so the instance must already exist when injection runs.
 */
package auth.changepassword.di;

import com.cylara.auth.presentation.changePassword.AuthChangePasswordView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthChangePasswordViewMembersInjector implements MembersInjector<AuthChangePasswordView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AuthChangePasswordViewMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthChangePasswordView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AuthChangePasswordViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthChangePasswordView instance) {
    // The provider is asked again on every call, so injecting the same view twice can assign a
    // different factory unless that provider caches.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.auth.presentation.changePassword.AuthChangePasswordView.viewModelFactory")
  public static void injectViewModelFactory(AuthChangePasswordView instance,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly, not through a setter, so it must stay visible to this class
    // in another package.
    instance.viewModelFactory = viewModelFactory;
  }
}
