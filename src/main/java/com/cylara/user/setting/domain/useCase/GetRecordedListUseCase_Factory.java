package com.cylara.user.setting.domain.useCase;

import com.cylara.user.setting.domain.UserSettingRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Keeps a UserSettingRepository provider so the repository is resolved at each get(), not when the
 * factory is created.
 */
@x_2
@w_2
@e_2
public final class GetRecordedListUseCase_Factory implements h_2<GetRecordedListUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetRecordedListUseCase_Factory(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetRecordedListUseCase get() {
    // Each call returns a new GetRecordedListUseCase, and this class caches nothing.
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetRecordedListUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new GetRecordedListUseCase_Factory(userSettingRepositoryProvider);
  }

  /**
   * Used when the repository is already at hand, so no provider lookup happens.
   */
  public static GetRecordedListUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new GetRecordedListUseCase(userSettingRepository);
  }
}
