/*
 * Dagger factory that builds a QuestionListRemoteDataSource from an ApiService. get fetches the
 * service from the held provider and passes it to newInstance. newInstance also serves callers
 * that already have a service.
 */
package gamification.questionlist;

import api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<QuestionListRemoteDataSource> {
  public final Provider<ApiService> repositoryProvider;

  public RepositoryFactory(Provider<ApiService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionListRemoteDataSource get() {
    // Each call constructs a new data source; whether the ApiService is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryFactory create(Provider<ApiService> repositoryProvider) {
    return new RepositoryFactory(repositoryProvider);
  }

  public static QuestionListRemoteDataSource newInstance(ApiService repository) {
    return new QuestionListRemoteDataSource(repository);
  }
}
