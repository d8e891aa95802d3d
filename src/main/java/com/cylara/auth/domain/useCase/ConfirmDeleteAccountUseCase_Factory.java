package com.cylara.auth.domain.useCase;

import com.cylara.auth.domain.AuthRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

@e_2
@w_2
@x_2
public final class ConfirmDeleteAccountUseCase_Factory implements h_2<ConfirmDeleteAccountUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public ConfirmDeleteAccountUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is returned per call, and the repository comes from the provider each time, so
   * sharing follows the provider's binding.
   */
  @Override
  public ConfirmDeleteAccountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConfirmDeleteAccountUseCase_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new ConfirmDeleteAccountUseCase_Factory(repositoryProvider);
  }

  public static ConfirmDeleteAccountUseCase newInstance(AuthRepository repository) {
    return new ConfirmDeleteAccountUseCase(repository);
  }
}
