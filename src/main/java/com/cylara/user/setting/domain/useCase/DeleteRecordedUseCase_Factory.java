/*
 * Creates DeleteRecordedUseCase instances for Dagger from a Provider of UserSettingRepository.
 * Each get() call asks the provider for a repository and hands it to newInstance, which calls the
 * constructor. Nothing is cached, so whether use cases share a repository depends on the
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
public final class DeleteRecordedUseCase_Factory implements Factory<DeleteRecordedUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public DeleteRecordedUseCase_Factory(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public DeleteRecordedUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static DeleteRecordedUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    // Only stores the provider; no repository is requested until get() runs.
    return new DeleteRecordedUseCase_Factory(userSettingRepositoryProvider);
  }

  public static DeleteRecordedUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new DeleteRecordedUseCase(userSettingRepository);
  }
}
