/*
 * Dagger factory for ConfirmOtpPasswordUseCase. It keeps the AuthUseCaseModule and an
 * AuthRepository provider, and get asks the provider for a repository and calls
 * provideConfirmOtpPasswordUseCase on the module with it. Any caching lies in the provider or the
 * module, not here.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.ConfirmOtpPasswordUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmOtpPasswordUseCaseFactory implements Factory<ConfirmOtpPasswordUseCase> {
  public final AuthUseCaseModule module;

  /**
   * Not resolved in the constructor, so building the factory does not create a repository.
   */
  public final Provider<AuthRepository> repositoryProvider;

  public ConfirmOtpPasswordUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmOtpPasswordUseCase get() {
    return provideConfirmOtpPasswordUseCase(module, repositoryProvider.get());
  }

  public static ConfirmOtpPasswordUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new ConfirmOtpPasswordUseCaseFactory(module, repositoryProvider);
  }

  public static ConfirmOtpPasswordUseCase provideConfirmOtpPasswordUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    // Whatever the module returns is passed back unchanged.
    return instance.provideConfirmOtpPasswordUseCase(repository);
  }
}
