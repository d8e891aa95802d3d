/*
 * Dagger factory for ChangePasswordUseCase: get resolves an AuthRepository from the provider and
 * delegates to provideChangePasswordUseCase on the held AuthUseCaseModule. The factory stores only
 * the module and the provider, so each call depends on what they return.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.ChangePasswordUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  public final AuthUseCaseModule module;

  public final Provider<AuthRepository> repositoryProvider;

  public ChangePasswordUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Looks the provider up again on every call, so an unscoped repository binding gives a new
    // repository each time.
    return provideChangePasswordUseCase(module, repositoryProvider.get());
  }

  public static ChangePasswordUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new ChangePasswordUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null module fails with NullPointerException at the delegated call.
   */
  public static ChangePasswordUseCase provideChangePasswordUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    return instance.provideChangePasswordUseCase(repository);
  }
}
