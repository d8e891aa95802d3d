/*
 * Dagger factory that produces a ConfirmOtpUseCase on each get by resolving an AuthRepository from
 * its provider and passing it to provideConfirmOtpUseCase on the stored AuthUseCaseModule. The
 * factory holds no other state.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.ConfirmOtpUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmOtpUseCaseFactory implements Factory<ConfirmOtpUseCase> {
  public final AuthUseCaseModule module;

  public final Provider<AuthRepository> repositoryProvider;

  public ConfirmOtpUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmOtpUseCase get() {
    // The provider is resolved here, so a failure to create the repository surfaces when the use
    // case is requested.
    return provideConfirmOtpUseCase(module, repositoryProvider.get());
  }

  public static ConfirmOtpUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new ConfirmOtpUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory instance when the module and repository are already at hand.
   */
  public static ConfirmOtpUseCase provideConfirmOtpUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    return instance.provideConfirmOtpUseCase(repository);
  }
}
