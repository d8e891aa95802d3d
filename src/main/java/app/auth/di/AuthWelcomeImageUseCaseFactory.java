/*
 * Dagger factory that yields an AuthWelcomeImageUseCase from the held AuthUseCaseModule and a
 * repository taken from its provider at request time. Each get fetches a repository afresh and
 * calls provideWelcomeImageUseCase, and nothing is stored between calls.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.AuthWelcomeImageUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthWelcomeImageUseCaseFactory implements Factory<AuthWelcomeImageUseCase> {
  public final AuthUseCaseModule module;

  /**
   * Read lazily, so the repository is resolved only when a use case is requested.
   */
  public final Provider<AuthRepository> repositoryProvider;

  public AuthWelcomeImageUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthWelcomeImageUseCase get() {
    return provideAuthWelcomeImageUseCase(module, repositoryProvider.get());
  }

  public static AuthWelcomeImageUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new AuthWelcomeImageUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Being static, it can be called with a repository already in hand, skipping the provider.
   */
  public static AuthWelcomeImageUseCase provideAuthWelcomeImageUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    return instance.provideWelcomeImageUseCase(repository);
  }
}
