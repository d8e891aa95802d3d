package app.user.home;

import O9.g_2;

import com.cylara.user.home.presentation.ReminderView;

import javax.inject.Provider;

import app.user.viewmodel.ViewModelFactory;

import wa.e_2;
import wa.k_2;
import wa.w_2;

/**
 * Writes viewModelFactory into an already constructed ReminderView. The field is assigned from
 * another package and must stay public.
 */
@e_2
@w_2
public final class ReminderViewMembersInjector implements g_2<ReminderView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ReminderViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<ReminderView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ReminderViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReminderView instance) {
    // One provider call per injection, and nothing is kept between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @k_2("com.cylara.user.home.presentation.ReminderView.viewModelFactory")
  public static void injectViewModelFactory(ReminderView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
