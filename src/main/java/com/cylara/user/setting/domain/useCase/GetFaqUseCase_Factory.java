/*
 * Produces GetFaqUseCase instances for Dagger from a Provider of UserSettingRepository. Every
 * get() call pulls a repository from the provider and passes it to newInstance, which calls the
 * use-case constructor. No result is cached, so the provider's scope decides whether repositories
 * are shared.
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
public final class GetFaqUseCase_Factory implements Factory<GetFaqUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetFaqUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetFaqUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetFaqUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    // Storing the provider defers any repository lookup until get() is called.
    return new GetFaqUseCase_Factory(userSettingRepositoryProvider);
  }

  public static GetFaqUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new GetFaqUseCase(userSettingRepository);
  }
}
