/*
 * Dagger members injector that fills the viewModelFactory field of a SessionAutoLoginFragment.
 * create wraps a ViewModelFactory provider, and injectMembers pulls a value from it and hands it
 * to the static injectViewModelFactory, which assigns the field directly without reflection, so
 * the field has to be accessible from this package.
 */
package auth.autologin;

import dagger.MembersInjector;

import com.cylara.auth.presentation.auto.SessionAutoLoginFragment;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class SessionAutoLoginFragmentMembersInjector implements MembersInjector<SessionAutoLoginFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SessionAutoLoginFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SessionAutoLoginFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SessionAutoLoginFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SessionAutoLoginFragment instance) {
    // Asks the provider on every injection; whether the same ViewModelFactory comes back depends on its
    // binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The signature names the exact field this setter fills, so tools can match the method to that
   * field.
   */
  @InjectedFieldSignature("com.cylara.auth.presentation.auto.SessionAutoLoginFragment.viewModelFactory")
  public static void injectViewModelFactory(SessionAutoLoginFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
