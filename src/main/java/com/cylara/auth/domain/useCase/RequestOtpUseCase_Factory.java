/*
 * Makes RequestOtpUseCase instances for Dagger: get resolves the held AuthRepository provider and
 * passes the result to the use case constructor via newInstance.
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
public final class RequestOtpUseCase_Factory implements Factory<RequestOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RequestOtpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RequestOtpUseCase get() {
    // Nothing is cached, so each request yields a separate use case bound to whatever repository
    // the provider returns then.
    return newInstance(authRepositoryProvider.get());
  }

  public static RequestOtpUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RequestOtpUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Constructor shortcut for callers holding a repository.
   */
  public static RequestOtpUseCase newInstance(AuthRepository authRepository) {
    return new RequestOtpUseCase(authRepository);
  }
}
