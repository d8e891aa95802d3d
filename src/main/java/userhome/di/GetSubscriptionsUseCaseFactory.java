/*
 * Provides a GetSubscriptionsUseCase by resolving a UserHomeRepository from its provider on each
 * get() and passing it to the stored UserHomeUseCaseModule's provideGetSubscriptionsUseCase. The
 * factory holds only the module and the provider, never a built use case.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetSubscriptionsUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSubscriptionsUseCaseFactory implements Factory<GetSubscriptionsUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetSubscriptionsUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSubscriptionsUseCase get() {
    // Every call performs a fresh repository lookup followed by the module call.
    return provideGetSubscriptionsUseCase(module, repositoryProvider.get());
  }

  public static GetSubscriptionsUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetSubscriptionsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The static form exists so that callers already holding the module and the repository can build
   * the use case directly.
   */
  public static GetSubscriptionsUseCase provideGetSubscriptionsUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideGetSubscriptionsUseCase(repository);
  }
}
