/*
 * Supplies GetAodDetailUseCase instances, taking an AodRepository from its provider on every get
 * and constructing a new use case with it.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetAodDetailUseCase_Factory implements Factory<GetAodDetailUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  public GetAodDetailUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  /**
   * The repository is resolved before construction and the result is not retained, so repeated
   * calls produce separate objects.
   */
  @Override
  public GetAodDetailUseCase get() {
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetAodDetailUseCase_Factory create(
      Provider<AodRepository> aodRepositoryProvider) {
    return new GetAodDetailUseCase_Factory(aodRepositoryProvider);
  }

  public static GetAodDetailUseCase newInstance(AodRepository aodRepository) {
    return new GetAodDetailUseCase(aodRepository);
  }
}
