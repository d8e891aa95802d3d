package app.user.home;

import O9.g_2;

import com.cylara.user.home.presentation.UserHomeView;

import javax.inject.Provider;

import app.user.viewmodel.ViewModelFactory;

import wa.e_2;
import wa.k_2;
import wa.w_2;

/**
 * Sets the viewModelFactory field on an existing UserHomeView and does not create the view. The
 * assignment happens from another package, so the field has to remain public.
 */
@e_2
@w_2
public final class UserHomeViewMembersInjector implements g_2<UserHomeView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UserHomeViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<UserHomeView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserHomeViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserHomeView instance) {
    // A new provider call on each injection. Injecting twice can hand the view a different factory
    // if the provider returns new instances.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @k_2("com.cylara.user.home.presentation.UserHomeView.viewModelFactory")
  public static void injectViewModelFactory(UserHomeView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
