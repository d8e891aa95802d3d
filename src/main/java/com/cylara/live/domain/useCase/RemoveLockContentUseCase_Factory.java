/*
 * Dagger factory creating RemoveLockContentUseCase from a LiveRepository provider. It builds a new
 * use case on every get() and keeps no instance of its own. Only the provider decides whether the
 * underlying repository is one shared object or a fresh one each time.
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
public final class RemoveLockContentUseCase_Factory implements Factory<RemoveLockContentUseCase> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public RemoveLockContentUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public RemoveLockContentUseCase get() {
    // The provider is resolved on every call, so a provider that throws fails here rather than in
    // create().
    return newInstance(liveRepositoryProvider.get());
  }

  public static RemoveLockContentUseCase_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new RemoveLockContentUseCase_Factory(liveRepositoryProvider);
  }

  public static RemoveLockContentUseCase newInstance(LiveRepository liveRepository) {
    return new RemoveLockContentUseCase(liveRepository);
  }
}
