/*
 * Dagger factory for DeviceListUseCase: each get takes an AuthRepository from the provider and
 * delegates to provideDeviceListUseCase on the held AuthUseCaseModule, keeping nothing between
 * calls.
 */
package app.auth.di;

import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.DeviceListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceListUseCaseFactory implements Factory<DeviceListUseCase> {
  public final AuthUseCaseModule module;

  /**
   * Resolved on each get rather than once, so the factory follows the provider's scoping.
   */
  public final Provider<AuthRepository> repositoryProvider;

  public DeviceListUseCaseFactory(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceListUseCase get() {
    return provideDeviceListUseCase(module, repositoryProvider.get());
  }

  /**
   * Only wraps the constructor, and both arguments are stored as given, without checks.
   */
  public static DeviceListUseCaseFactory create(AuthUseCaseModule module,
      Provider<AuthRepository> repositoryProvider) {
    return new DeviceListUseCaseFactory(module, repositoryProvider);
  }

  public static DeviceListUseCase provideDeviceListUseCase(AuthUseCaseModule instance,
      AuthRepository repository) {
    return instance.provideDeviceListUseCase(repository);
  }
}
