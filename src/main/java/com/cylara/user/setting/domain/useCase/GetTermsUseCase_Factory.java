/*
 * Supplies GetTermsUseCase objects to Dagger, built from a UserSettingRepository Provider. Each
 * get() call resolves the provider and hands the repository to newInstance, which calls the
 * constructor. The factory caches nothing, so sharing of the repository follows the provider's
 * scope.
 */
package com.cylara.user.setting.domain.useCase;

import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetTermsUseCase_Factory implements Factory<GetTermsUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetTermsUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetTermsUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetTermsUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new GetTermsUseCase_Factory(userSettingRepositoryProvider);
  }

  public static GetTermsUseCase newInstance(UserSettingRepository userSettingRepository) {
    // Builds the use case directly from an existing repository, bypassing any Provider.
    return new GetTermsUseCase(userSettingRepository);
  }
}
