/*
 * Members injector that fills QuestionListFragment's viewModelFactory field. The constructor and
 * create just hold the provider, and no factory is obtained until injectMembers runs.
 * injectMembers calls get once and forwards the value to the static injectViewModelFactory. That
 * static method can also assign a factory directly, with no provider involved.
 */
package gamification.questionlist;

import app.viewmodel.GamificationViewModelFactory;

import com.cylara.gamification.questionlist.QuestionListFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QuestionListFragmentMembersInjector implements MembersInjector<QuestionListFragment> {
  public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

  public QuestionListFragmentMembersInjector(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionListFragment> create(
      Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
    return new QuestionListFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionListFragment instance) {
    // The provider is queried on every injection, so whether instances share a factory is decided
    // by its scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.gamification.questionlist.QuestionListFragment.viewModelFactory")
  public static void injectViewModelFactory(QuestionListFragment instance,
      GamificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
