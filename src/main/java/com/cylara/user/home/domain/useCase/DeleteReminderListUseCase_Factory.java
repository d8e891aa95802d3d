/*
 * Produces DeleteReminderListUseCase objects for Dagger. The provider of the user-home repository
 * is kept from construction, and each get resolves it and builds the use case through newInstance.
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
public final class DeleteReminderListUseCase_Factory implements Factory<DeleteReminderListUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public DeleteReminderListUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public DeleteReminderListUseCase get() {
    return newInstance(userHomeRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the provider and does not resolve it, so
   * no repository is created until get is called.
   */
  public static DeleteReminderListUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new DeleteReminderListUseCase_Factory(userHomeRepositoryProvider);
  }

  public static DeleteReminderListUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new DeleteReminderListUseCase(userHomeRepository);
  }
}
