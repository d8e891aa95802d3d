/*
 * Creates DeleteAccountUseCase objects for Dagger; get resolves repositoryProvider into an
 * AuthRepository and feeds it to the constructor through newInstance.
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
public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public DeleteAccountUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // No caching: two calls produce two use case objects, possibly sharing one repository if the
    // provider returns the same object.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new DeleteAccountUseCase_Factory(repositoryProvider);
  }

  /**
   * Used directly when a repository is already available.
   */
  public static DeleteAccountUseCase newInstance(AuthRepository repository) {
    return new DeleteAccountUseCase(repository);
  }
}
