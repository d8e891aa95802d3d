package auth.autologin;

import O9.g_2;

import com.cylara.auth.presentation.auto.SessionAutoLoginFragment;

import javax.inject.Provider;

import app.viewmodel2.AuthService;

import wa.e_2;
import wa.k_2;
import wa.w_2;

@e_2
@w_2
public final class SessionAutoLoginFragmentMembersInjector implements g_2<SessionAutoLoginFragment> {
  public final Provider<AuthService> viewModelFactoryProvider;

  public SessionAutoLoginFragmentMembersInjector(Provider<AuthService> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<SessionAutoLoginFragment> create(
      Provider<AuthService> viewModelFactoryProvider) {
    return new SessionAutoLoginFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SessionAutoLoginFragment instance) {
    // Asks the provider on every injection; whether the same AuthService comes back depends on its
    // binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set without an injector. viewModelFactory must stay public because
   * the fragment is in another package.
   */
  @k_2("com.cylara.auth.presentation.auto.SessionAutoLoginFragment.viewModelFactory")
  public static void injectViewModelFactory(SessionAutoLoginFragment instance,
      AuthService viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
