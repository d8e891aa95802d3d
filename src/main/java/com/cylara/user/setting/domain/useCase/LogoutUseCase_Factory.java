package com.cylara.user.setting.domain.useCase;

import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Holds a provider, so the repository is fetched on each get() rather than at construction.
 */
@x_2
@w_2
@e_2
public final class LogoutUseCase_Factory implements h_2<LogoutUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public LogoutUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Every call returns a new LogoutUseCase, and nothing is cached.
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new LogoutUseCase_Factory(userSettingRepositoryProvider);
  }

  /**
   * Builds from a repository the caller already has, with no provider lookup.
   */
  public static LogoutUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new LogoutUseCase(userSettingRepository);
  }
}
