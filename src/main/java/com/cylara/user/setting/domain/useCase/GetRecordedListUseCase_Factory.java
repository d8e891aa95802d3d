/*
 * Creates GetRecordedListUseCase instances for Dagger from a Provider of UserSettingRepository.
 * get() obtains a repository from the provider on each call and gives it to newInstance, which
 * runs the constructor. Because nothing is stored here, whether use cases share a repository
 * depends on how the provider is scoped.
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
public final class GetRecordedListUseCase_Factory implements Factory<GetRecordedListUseCase> {
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public GetRecordedListUseCase_Factory(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public GetRecordedListUseCase get() {
    return newInstance(userSettingRepositoryProvider.get());
  }

  public static GetRecordedListUseCase_Factory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    // The provider is kept unresolved; get() is the only place it is queried.
    return new GetRecordedListUseCase_Factory(userSettingRepositoryProvider);
  }

  public static GetRecordedListUseCase newInstance(UserSettingRepository userSettingRepository) {
    return new GetRecordedListUseCase(userSettingRepository);
  }
}
