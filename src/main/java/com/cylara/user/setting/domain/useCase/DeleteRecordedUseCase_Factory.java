package com.cylara.user.setting.domain.useCase;

import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Keeps only a provider of UserSettingRepository, so the repository is resolved on every get()
 * call, not at construction.
 */
@x_2
@w_2
@e_2
public final class DeleteRecordedUseCase_Factory implements h_2<DeleteRecordedUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public DeleteRecordedUseCase_Factory(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public DeleteRecordedUseCase get() {
    // Every call returns a new DeleteRecordedUseCase, and nothing is cached here.
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static DeleteRecordedUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new DeleteRecordedUseCase_Factory(userSettingRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository.
   */
  public static DeleteRecordedUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new DeleteRecordedUseCase(userSettingRepository);
  }
}
