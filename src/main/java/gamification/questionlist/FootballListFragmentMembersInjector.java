/*
 * Members injector that fills FootballListFragment's viewModelFactory field. The constructor and
 * create only keep the provider, and the provider is not called until injectMembers. injectMembers
 * calls get once and passes the result to the static injectViewModelFactory. That static method
 * also lets callers assign a factory directly, without a provider.
 */
package gamification.questionlist;

import app.viewmodel.GamificationViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FootballListFragmentMembersInjector implements MembersInjector<FootballListFragment> {
  public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

  public FootballListFragmentMembersInjector(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FootballListFragment> create(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    return new FootballListFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FootballListFragment instance) {
    // Each injection asks the provider again, so sharing of the factory across fragments follows
    // the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.gamification.questionlist.FootballListFragment.viewModelFactory")
  public static void injectViewModelFactory(FootballListFragment instance,
      GamificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
