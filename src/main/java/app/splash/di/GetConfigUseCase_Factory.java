/*
 * Supplies a GetConfigUseCase by taking a ConfigRepository from the held provider and passing it
 * to UseCaseModule. The static method builds the use case directly when a repository is already in
 * hand.
 */
package app.splash.di;

import com.cylara.splash.domain.ConfigRepository;
import com.cylara.splash.domain.useCase.GetConfigUseCase;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetConfigUseCase_Factory implements dagger.internal.Factory<GetConfigUseCase> {
  public final UseCaseModule module;

  public final Provider<ConfigRepository> repositoryProvider;

  public GetConfigUseCase_Factory(UseCaseModule module,
      Provider<ConfigRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConfigUseCase get() {
    // The provider is queried on every get, so whether repositories are shared depends on that
    // provider, not on this class.
    return provideGetConfigUseCase(module, repositoryProvider.get());
  }

  public static GetConfigUseCase_Factory create(UseCaseModule module,
      Provider<ConfigRepository> repositoryProvider) {
    return new GetConfigUseCase_Factory(module, repositoryProvider);
  }

  public static GetConfigUseCase provideGetConfigUseCase(UseCaseModule instance,
      ConfigRepository repository) {
    // No null check on the module; a null instance throws NullPointerException when
    // provideGetConfigUseCase is called.
    return instance.provideGetConfigUseCase(repository);
  }
}
