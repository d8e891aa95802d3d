package app.splash.di;

import com.cylara.splash.domain.ConfigRepository;
import com.cylara.splash.domain.useCase.UpdateEndpointUseCase;

import javax.inject.Provider;

import wa.w_2;
import wa.x_2;

/**
 * Supplies UpdateEndpointUseCase by passing a repository to UseCaseModule.
 */
@x_2
@w_2
@wa.e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateEndpointUseCase_Factory implements wa.h_2<UpdateEndpointUseCase> {
  public final UseCaseModule module;

  public final Provider<ConfigRepository> repositoryProvider;

  public UpdateEndpointUseCase_Factory(UseCaseModule module,
      Provider<ConfigRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEndpointUseCase get() {
    // The repository is fetched from its provider on every get() and is not cached here.
    return provideUpdateEndpointUseCase(module, repositoryProvider.get());
  }

  public static UpdateEndpointUseCase_Factory create(UseCaseModule module,
      Provider<ConfigRepository> repositoryProvider) {
    return new UpdateEndpointUseCase_Factory(module, repositoryProvider);
  }

  public static UpdateEndpointUseCase provideUpdateEndpointUseCase(UseCaseModule instance,
      ConfigRepository repository) {
    return instance.provideUpdateEndpointUseCase(repository);
  }
}
