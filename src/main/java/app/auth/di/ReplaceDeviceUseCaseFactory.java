/*
 * Dagger factory that builds a ReplaceDeviceUseCase through provideReplaceDeviceUseCase on the
 * held AuthUseCaseModule, feeding it an AuthRepository drawn from the provider on each get.
 * Nothing is cached, so sharing depends on the provider and on the module method.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.ReplaceDeviceUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplaceDeviceUseCaseFactory implements Factory<ReplaceDeviceUseCase> {
  public final AuthUseCaseModule module;

  public final Provider<AuthRepository> repositoryProvider;

  /**
   * Neither argument is checked, so a null provider fails later, on the first get.
   */
  public ReplaceDeviceUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReplaceDeviceUseCase get() {
    return provideReplaceDeviceUseCase(module, repositoryProvider.get());
  }

  public static ReplaceDeviceUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new ReplaceDeviceUseCaseFactory(module, repositoryProvider);
  }

  public static ReplaceDeviceUseCase provideReplaceDeviceUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    // Does the same delegation that get uses, minus the provider lookup.
    return instance.provideReplaceDeviceUseCase(repository);
  }
}
