/*
 * Members injector that fills FootballHomeFragment's viewModelFactory field. The constructor and
 * create only store the provider, and nothing is fetched from it until injectMembers runs.
 * injectMembers calls get once and passes the result to the static injectViewModelFactory. That
 * static method can also be called directly to assign a factory without any provider.
 */
package gamification.questionlist;

import app.viewmodel.GamificationViewModelFactory;

import com.cylara.gamification.questionlist.FootballHomeFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FootballHomeFragmentMembersInjector implements MembersInjector<FootballHomeFragment> {
  public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

  public FootballHomeFragmentMembersInjector(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FootballHomeFragment> create(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    return new FootballHomeFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FootballHomeFragment instance) {
    // get runs on every injection, so whether fragments share one factory depends on how the
    // provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.gamification.questionlist.FootballHomeFragment.viewModelFactory")
  public static void injectViewModelFactory(FootballHomeFragment instance,
      GamificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
