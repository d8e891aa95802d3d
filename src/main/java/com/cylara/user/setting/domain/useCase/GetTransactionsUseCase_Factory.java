/*
 * Creates GetTransactionsUseCase instances for Dagger from a Provider of UserSettingRepository.
 * get() asks the provider for a repository every time and passes it to newInstance, which invokes
 * the constructor. No instance is kept here, so whether repositories are reused depends on the
 * provider's scope.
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
public final class GetTransactionsUseCase_Factory implements Factory<GetTransactionsUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetTransactionsUseCase_Factory(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetTransactionsUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    // Wraps the provider without calling it; the repository is fetched only inside get().
    return new GetTransactionsUseCase_Factory(userSettingRepositoryProvider);
  }

  public static GetTransactionsUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new GetTransactionsUseCase(userSettingRepository);
  }
}
