/*
 * Hands out GetFavoritesUseCase instances by pulling a UserHomeRepository from its provider and
 * passing it to UserHomeUseCaseModule.provideGetFavoritesUseCase. The module is captured once at
 * construction, and the repository is looked up again on every get().
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetFavoritesUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoritesUseCaseFactory implements Factory<GetFavoritesUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetFavoritesUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // Each call repeats the provider lookup and the module call, since nothing is memoised.
    return provideGetFavoritesUseCase(module, repositoryProvider.get());
  }

  public static GetFavoritesUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetFavoritesUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The static variant serves generated code that already holds the module and the repository.
   */
  public static GetFavoritesUseCase provideGetFavoritesUseCase(UserHomeUseCaseModule instance,
      UserHomeRepository repository) {
    return instance.provideGetFavoritesUseCase(repository);
  }
}
