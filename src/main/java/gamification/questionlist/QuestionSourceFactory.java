/*
 * Dagger factory that builds a FootballViewModel from a QuestionListRemoteDataSource. get pulls
 * the data source from the stored provider and hands it to newInstance. newInstance can also be
 * called directly with a source already in hand.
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
public final class QuestionSourceFactory implements Factory<FootballViewModel> {
  public final Provider<QuestionListRemoteDataSource> sourceProvider;

  public QuestionSourceFactory(Provider<QuestionListRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public FootballViewModel get() {
    // A fresh FootballViewModel is constructed on every call; only the source may be reused,
    // depending on the provider.
    return newInstance(sourceProvider.get());
  }

  public static QuestionSourceFactory create(Provider<QuestionListRemoteDataSource> sourceProvider) {
    return new QuestionSourceFactory(sourceProvider);
  }

  public static FootballViewModel newInstance(QuestionListRemoteDataSource source) {
    return new FootballViewModel(source);
  }
}
