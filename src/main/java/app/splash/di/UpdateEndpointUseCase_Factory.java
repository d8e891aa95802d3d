/*
 * Supplies an UpdateEndpointUseCase by taking a ConfigRepository from the held provider and
 * passing it to UseCaseModule. The static method builds the use case directly when a repository is
 * already available.
 */
package app.splash.di;

import com.cylara.splash.domain.ConfigRepository;
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase;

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
public final class UpdateEndpointUseCase_Factory implements dagger.internal.Factory<UpdateEndpointUseCase> {
  public final UseCaseModule module;

  public final Provider<ConfigRepository> repositoryProvider;

  public UpdateEndpointUseCase_Factory(UseCaseModule module,
      Provider<ConfigRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEndpointUseCase get() {
    // A repository is requested on every get, so each use case receives whatever the provider
    // returns at that moment, new or shared.
    return provideUpdateEndpointUseCase(module, repositoryProvider.get());
  }

  public static UpdateEndpointUseCase_Factory create(UseCaseModule module,
      Provider<ConfigRepository> repositoryProvider) {
    return new UpdateEndpointUseCase_Factory(module, repositoryProvider);
  }

  public static UpdateEndpointUseCase provideUpdateEndpointUseCase(UseCaseModule instance,
      ConfigRepository repository) {
    // The module alone builds the use case from the repository; a null module throws
    // NullPointerException at this call.
    return instance.provideUpdateEndpointUseCase(repository);
  }
}
