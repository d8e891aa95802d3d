/*
 * Fills a RewardListFragment's viewModelFactory field. injectMembers takes one
 * GamificationViewModelFactory from the stored provider and hands it to the static
 * injectViewModelFactory, which callers that already hold a factory can use directly.
 */
package gamification.reward;

import app.viewmodel.GamificationViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RewardListFragmentInjector implements MembersInjector<RewardListFragment> {
  public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

  public RewardListFragmentInjector(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {this.viewModelFactoryProvider = viewModelFactoryProvider;}

  public static MembersInjector<RewardListFragment> create(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    return new RewardListFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RewardListFragment instance) {
    // The provider is asked on every injection, so repeated injections may store different factory
    // objects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.gamification.reward.RewardListFragment.viewModelFactory")
  public static void injectViewModelFactory(RewardListFragment instance,
      GamificationViewModelFactory viewModelFactory) {
    // Plain field write with no null check, so a null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
