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
public final class DeleteAccountUseCase_Factory implements h_2<DeleteAccountUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public DeleteAccountUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call resolves the repository anew and constructs a new use case; this factory keeps no
   * instance of its own.
   */
  @Override
  public DeleteAccountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new DeleteAccountUseCase_Factory(repositoryProvider);
  }

  public static DeleteAccountUseCase newInstance(AuthRepository repository) {
    return new DeleteAccountUseCase(repository);
  }
}
