/*
 * Supplies ConfirmOtpUseCase objects to Dagger, each built around an AuthRepository drawn from the
 * provider held in the single final field.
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
public final class ConfirmOtpUseCase_Factory implements Factory<ConfirmOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ConfirmOtpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ConfirmOtpUseCase get() {
    // Every call goes back to the provider and constructs another use case, with no result kept
    // between calls.
    return newInstance(authRepositoryProvider.get());
  }

  public static ConfirmOtpUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new ConfirmOtpUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Constructor shortcut for an already resolved repository.
   */
  public static ConfirmOtpUseCase newInstance(AuthRepository authRepository) {
    return new ConfirmOtpUseCase(authRepository);
  }
}
