package app.user.home;

import O9.g_2;

import com.cylara.user.home.presentation.SubscriptionView;

import javax.inject.Provider;

import app.user.viewmodel.ViewModelFactory;

import wa.e_2;
import wa.k_2;
import wa.w_2;

/**
 * Writes viewModelFactory into an already constructed SubscriptionView. The field is assigned from
 * another package and must stay public.
 */
@e_2
@w_2
public final class SubscriptionViewMembersInjector implements g_2<SubscriptionView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SubscriptionViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<SubscriptionView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SubscriptionViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionView instance) {
    // The provider is asked anew on every injection, and nothing is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @k_2("com.cylara.user.home.presentation.SubscriptionView.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
