package com.cylara.user.setting.domain.useCase;

import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Holds a provider, so the repository is fetched per get() call rather than once here.
 */
@x_2
@w_2
@e_2
public final class GetFaqUseCase_Factory implements h_2<GetFaqUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetFaqUseCase_Factory(Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetFaqUseCase get() {
    // A new GetFaqUseCase is built on every call, and nothing is cached.
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetFaqUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new GetFaqUseCase_Factory(userSettingRepositoryProvider);
  }

  /**
   * Constructs from an already resolved repository and skips the provider.
   */
  public static GetFaqUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new GetFaqUseCase(userSettingRepository);
  }
}
