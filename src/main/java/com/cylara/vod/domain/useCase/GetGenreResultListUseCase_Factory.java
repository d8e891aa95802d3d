/*
 * Dagger factory for GetGenreResultListUseCase, whose only dependency is a VodRepository. get()
 * asks the Provider for the repository at call time and passes it to newInstance.
 */
package com.cylara.vod.domain.useCase;

import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetGenreResultListUseCase_Factory implements Factory<GetGenreResultListUseCase> {
  /**
   * Resolved lazily; holding the Provider defers repository creation to each get() call.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetGenreResultListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetGenreResultListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetGenreResultListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetGenreResultListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetGenreResultListUseCase newInstance(VodRepository vodRepository) {
    return new GetGenreResultListUseCase(vodRepository);
  }
}
