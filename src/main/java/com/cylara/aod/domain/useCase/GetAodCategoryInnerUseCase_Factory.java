/*
 * Creates GetAodCategoryInnerUseCase instances. get asks the stored repository provider for an
 * AodRepository each time and builds a new use case around it.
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
public final class GetAodCategoryInnerUseCase_Factory implements Factory<GetAodCategoryInnerUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  /**
   * The provider is assigned here, not called.
   */
  public GetAodCategoryInnerUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  @Override
  public GetAodCategoryInnerUseCase get() {
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetAodCategoryInnerUseCase_Factory create(
      Provider<AodRepository> aodRepositoryProvider) {
    return new GetAodCategoryInnerUseCase_Factory(aodRepositoryProvider);
  }

  /**
   * Static and provider-free, so the same construction can be done with a repository already in
   * hand.
   */
  public static GetAodCategoryInnerUseCase newInstance(AodRepository aodRepository) {
    return new GetAodCategoryInnerUseCase(aodRepository);
  }
}
