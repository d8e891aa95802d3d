package com.cylara.user.setting.domain.useCase;

import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Holds a provider, so the repository is looked up on each get() rather than stored.
 */
@x_2
@w_2
@e_2
public final class GetTermsUseCase_Factory implements h_2<GetTermsUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetTermsUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetTermsUseCase get() {
    // A fresh GetTermsUseCase is returned every time, and nothing is cached.
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetTermsUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new GetTermsUseCase_Factory(userSettingRepositoryProvider);
  }

  /**
   * Builds from the given repository and never consults the provider.
   */
  public static GetTermsUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new GetTermsUseCase(userSettingRepository);
  }
}
