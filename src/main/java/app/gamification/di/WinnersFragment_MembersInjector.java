package app.gamification.di;

import app.viewmodel.GamificationViewModelFactory;

import com.cylara.gamification.winners.WinnersFragment;

import javax.inject.Provider;

import wa.k_2;
import wa.w_2;

/**
 * Sets the view-model factory field of a WinnersFragment from the given provider.
 */
@w_2
@wa.e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WinnersFragment_MembersInjector implements O9.g_2<WinnersFragment> {
  public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

  public WinnersFragment_MembersInjector(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static O9.g_2<WinnersFragment> create(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    return new WinnersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WinnersFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever instance the
    // provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the given {@code viewModelFactory} into the fragment's {@code viewModelFactory} field.
   */
  @k_2("com.cylara.gamification.winners.WinnersFragment.viewModelFactory")
  public static void injectViewModelFactory(WinnersFragment instance,
      GamificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
