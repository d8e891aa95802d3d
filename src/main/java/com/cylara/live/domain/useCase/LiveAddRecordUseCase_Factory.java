/*
 * Dagger factory that builds LiveAddRecordUseCase objects from a LiveRepository provider. Each
 * get() asks the provider for a repository and then constructs a new use case. Use cases are never
 * cached here. Whether they share one repository depends on how the supplied provider is scoped.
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
public final class LiveAddRecordUseCase_Factory implements Factory<LiveAddRecordUseCase> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveAddRecordUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveAddRecordUseCase get() {
    return newInstance(liveRepositoryProvider.get());
  }

  public static LiveAddRecordUseCase_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LiveAddRecordUseCase_Factory(liveRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, skipping the provider; get()
   * also routes through here.
   */
  public static LiveAddRecordUseCase newInstance(LiveRepository liveRepository) {
    return new LiveAddRecordUseCase(liveRepository);
  }
}
