/*
 * Sets a WinnersFragment's viewModelFactory field from a held provider. create wraps the provider.
 * injectMembers pulls one GamificationViewModelFactory per call and passes it to the static
 * setter, which can also be called directly with a ready factory.
 */
package app.gamification.di;

import app.viewmodel.GamificationViewModelFactory;

import com.cylara.gamification.winners.WinnersFragment;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WinnersFragment_MembersInjector implements MembersInjector<WinnersFragment> {
  public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

  public WinnersFragment_MembersInjector(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WinnersFragment> create(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    return new WinnersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WinnersFragment instance) {
    // get is called once per injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the given {@code viewModelFactory} into the fragment's {@code viewModelFactory} field.
   */
  @InjectedFieldSignature("com.cylara.gamification.winners.WinnersFragment.viewModelFactory")
  public static void injectViewModelFactory(WinnersFragment instance,
      GamificationViewModelFactory viewModelFactory) {
    // Plain field assignment with no null check; a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
