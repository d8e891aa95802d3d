/*
 * Dagger factory for RequestOtpUseCase. get resolves an AuthRepository through the stored provider
 * and passes it to provideRequestOtpUseCase on the stored AuthUseCaseModule, and the factory adds
 * no checks or caching of its own.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.RequestOtpUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestOtpUseCaseFactory implements Factory<RequestOtpUseCase> {
  public final AuthUseCaseModule module;

  /**
   * Looked up per request, so the repository is not created when the factory is.
   */
  public final Provider<AuthRepository> repositoryProvider;

  public RequestOtpUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestOtpUseCase get() {
    return provideRequestOtpUseCase(module, repositoryProvider.get());
  }

  public static RequestOtpUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new RequestOtpUseCaseFactory(module, repositoryProvider);
  }

  public static RequestOtpUseCase provideRequestOtpUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    // A null module surfaces as a NullPointerException at this call.
    return instance.provideRequestOtpUseCase(repository);
  }
}
