package app.auth.forgetpassword;

import com.cylara.auth.presentation.forgetPassword.AuthForgetPasswordView;

import javax.inject.Provider;

import app.viewmodel2.AuthService;

import O9.g_2;

import wa.e_2;
import wa.k_2;
import wa.w_2;

/**
 * Sets the viewModelFactory field on an AuthForgetPasswordView that already exists. The field is
 * written directly from another package, so it has to stay public.
 */
@e_2
@w_2
public final class AuthForgetPasswordViewMembersInjector implements g_2<AuthForgetPasswordView> {
  public final Provider<AuthService> viewModelFactoryProvider;

  public AuthForgetPasswordViewMembersInjector(Provider<AuthService> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<AuthForgetPasswordView> create(
      Provider<AuthService> viewModelFactoryProvider) {
    return new AuthForgetPasswordViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthForgetPasswordView instance) {
    // The provider is asked on each injection, and nothing is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @k_2("com.cylara.auth.presentation.forgetPassword.AuthForgetPasswordView.viewModelFactory")
  public static void injectViewModelFactory(AuthForgetPasswordView instance,
      AuthService viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
