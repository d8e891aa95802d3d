/*
 * Creates DeletePlayListUseCase objects for Dagger from a stored provider of the user-home
 * repository. get resolves the repository and forwards it to newInstance, which calls the
 * constructor.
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
public final class DeletePlayListUseCase_Factory implements Factory<DeletePlayListUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public DeletePlayListUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public DeletePlayListUseCase get() {
    // Runs once per request, so each call wraps a separate use case around whatever repository the
    // provider returns at that moment.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static DeletePlayListUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new DeletePlayListUseCase_Factory(userHomeRepositoryProvider);
  }

  public static DeletePlayListUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new DeletePlayListUseCase(userHomeRepository);
  }
}
