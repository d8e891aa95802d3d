/*
 * Builds ConfirmOtpPasswordUseCase instances for Dagger by resolving the stored AuthRepository
 * provider inside get and passing the repository to the use case constructor.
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
public final class ConfirmOtpPasswordUseCase_Factory implements Factory<ConfirmOtpPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ConfirmOtpPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ConfirmOtpPasswordUseCase get() {
    // Resolving here rather than in the constructor keeps repository creation lazy until a use
    // case is actually requested.
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; the repository is not fetched at this point.
   */
  public static ConfirmOtpPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ConfirmOtpPasswordUseCase_Factory(authRepositoryProvider);
  }

  public static ConfirmOtpPasswordUseCase newInstance(AuthRepository authRepository) {
    return new ConfirmOtpPasswordUseCase(authRepository);
  }
}
