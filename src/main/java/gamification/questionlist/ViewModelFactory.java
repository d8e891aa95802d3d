/*
 * Dagger factory that builds a QuestionListViewModel from a QuestionListRemoteDataSource. get
 * obtains the source from the stored provider and delegates to newInstance. newInstance can be
 * used directly when a source is already available.
 */
package gamification.questionlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelFactory implements Factory<QuestionListViewModel> {
  public final Provider<QuestionListRemoteDataSource> sourceProvider;

  public ViewModelFactory(Provider<QuestionListRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public QuestionListViewModel get() {
    // Every call yields a new view model; reuse of the source is up to the provider.
    return newInstance(sourceProvider.get());
  }

  public static ViewModelFactory create(Provider<QuestionListRemoteDataSource> sourceProvider) {
    return new ViewModelFactory(sourceProvider);
  }

  public static QuestionListViewModel newInstance(QuestionListRemoteDataSource source) {
    return new QuestionListViewModel(source);
  }
}
