/*
 * Makes ConfirmDeleteAccountUseCase objects for Dagger: get reads an AuthRepository from
 * repositoryProvider and hands it to the constructor by way of newInstance.
 */
package com.cylara.auth.domain.useCase;

import com.cylara.auth.domain.AuthRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ConfirmDeleteAccountUseCase_Factory implements Factory<ConfirmDeleteAccountUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public ConfirmDeleteAccountUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmDeleteAccountUseCase get() {
    // A separate use case comes back from each call; only the repository's identity depends on the
    // provider binding.
    return newInstance(repositoryProvider.get());
  }

  public static ConfirmDeleteAccountUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new ConfirmDeleteAccountUseCase_Factory(repositoryProvider);
  }

  /**
   * Static shortcut taking a built repository, so no provider is involved.
   */
  public static ConfirmDeleteAccountUseCase newInstance(AuthRepository repository) {
    return new ConfirmDeleteAccountUseCase(repository);
  }
}
