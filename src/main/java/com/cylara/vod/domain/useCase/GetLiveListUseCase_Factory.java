/*
 * Dagger factory for GetLiveListUseCase. get() pulls a VodRepository from the stored Provider and
 * passes it to newInstance, which calls the use case constructor.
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
public final class GetLiveListUseCase_Factory implements Factory<GetLiveListUseCase> {
  /**
   * The Provider is stored instead of a repository, so the repository lookup happens at each
   * get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetLiveListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetLiveListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetLiveListUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new GetLiveListUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Creates the use case directly from an already-obtained repository, skipping the Provider.
   */
  public static GetLiveListUseCase newInstance(VodRepository vodRepository) {
    return new GetLiveListUseCase(vodRepository);
  }
}
