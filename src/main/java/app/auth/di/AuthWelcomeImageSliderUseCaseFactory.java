/*
 * Dagger factory for AuthWelcomeImageSliderUseCase. get draws one AuthRepository from the provider
 * and passes it, with the held AuthUseCaseModule, to the static provider, which calls
 * provideWelcomeImageSliderUseCase on that module. No result is cached, so whether repeated calls
 * share an instance is up to the module method.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.AuthWelcomeImageSliderUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthWelcomeImageSliderUseCaseFactory implements Factory<AuthWelcomeImageSliderUseCase> {
  public final AuthUseCaseModule module;

  /**
   * Queried once per get, not at construction.
   */
  public final Provider<AuthRepository> repositoryProvider;

  public AuthWelcomeImageSliderUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthWelcomeImageSliderUseCase get() {
    return provideAuthWelcomeImageSliderUseCase(module, repositoryProvider.get());
  }

  public static AuthWelcomeImageSliderUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new AuthWelcomeImageSliderUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Does no null check of its own, so a null module fails on the call.
   */
  public static AuthWelcomeImageSliderUseCase provideAuthWelcomeImageSliderUseCase(
      AuthUseCaseModule instance, AuthRepository repository) {
    return instance.provideWelcomeImageSliderUseCase(repository);
  }
}
