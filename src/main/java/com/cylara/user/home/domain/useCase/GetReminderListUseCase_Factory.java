/*
 * Makes GetReminderListUseCase objects for Dagger around the user-home repository. A provider kept
 * from construction is resolved in get, and newInstance wraps the repository in a new use case.
 */
package com.cylara.user.home.domain.useCase;

import com.cylara.user.home.domain.UserHomeRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetReminderListUseCase_Factory implements Factory<GetReminderListUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetReminderListUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetReminderListUseCase get() {
    // The provider is consulted on every call, so each result is a separate use case built from
    // whatever repository the provider returns then.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetReminderListUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetReminderListUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetReminderListUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetReminderListUseCase(userHomeRepository);
  }
}
