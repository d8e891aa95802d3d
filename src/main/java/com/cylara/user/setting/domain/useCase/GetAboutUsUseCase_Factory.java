/*
 * Supplies GetAboutUsUseCase objects to Dagger, built from a UserSettingRepository Provider. get()
 * resolves the provider on every call and forwards the repository to newInstance, which invokes
 * the constructor. The factory keeps no instance, so reuse of the repository is decided by the
 * provider.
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
public final class GetAboutUsUseCase_Factory implements Factory<GetAboutUsUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetAboutUsUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetAboutUsUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetAboutUsUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new GetAboutUsUseCase_Factory(userSettingRepositoryProvider);
  }

  public static GetAboutUsUseCase newInstance(UserSettingRepository userSettingRepository) {
    // Callers that already hold a repository can build the use case here without any Provider.
    return new GetAboutUsUseCase(userSettingRepository);
  }
}
