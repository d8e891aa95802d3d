/*
 * Produces LogoutUseCase objects for Dagger from a Provider of UserSettingRepository. Each get()
 * call resolves the provider and forwards the repository to newInstance, which calls the
 * constructor. Nothing is cached, so reuse of the repository is decided by the provider.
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
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public LogoutUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new LogoutUseCase_Factory(userSettingRepositoryProvider);
  }

  public static LogoutUseCase newInstance(UserSettingRepository userSettingRepository) {
    // Lets callers that already hold a repository construct the use case without a Provider.
    return new LogoutUseCase(userSettingRepository);
  }
}
