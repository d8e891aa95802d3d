/*
 * Dagger factory for LiveRemoveFavoriteUseCase that takes its repository from an injected
 * provider. Each get() call resolves the provider once and returns a fresh use case. Nothing is
 * memoized, so repeated calls yield distinct use case objects even when the repository is shared.
 */
package com.cylara.live.domain.useCase;

import com.cylara.live.domain.LiveRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveRemoveFavoriteUseCase_Factory implements Factory<LiveRemoveFavoriteUseCase> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveRemoveFavoriteUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveRemoveFavoriteUseCase get() {
    return newInstance(liveRepositoryProvider.get());
  }

  public static LiveRemoveFavoriteUseCase_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LiveRemoveFavoriteUseCase_Factory(liveRepositoryProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold a repository can also use it
   * without a provider.
   */
  public static LiveRemoveFavoriteUseCase newInstance(LiveRepository liveRepository) {
    return new LiveRemoveFavoriteUseCase(liveRepository);
  }
}
