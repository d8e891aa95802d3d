/*
 * Yields a GetFavoriteDetailUseCase. The stored UserHomeUseCaseModule receives a
 * UserHomeRepository freshly obtained from the provider on each get(), and its
 * provideGetFavoriteDetailUseCase decides what is returned. This factory holds no result between
 * calls.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetFavoriteDetailUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoriteDetailUseCaseFactory implements Factory<GetFavoriteDetailUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetFavoriteDetailUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoriteDetailUseCase get() {
    // Resolving the repository lazily here means a provider failure surfaces at get() time, not
    // when the factory is created.
    return provideGetFavoriteDetailUseCase(module, repositoryProvider.get());
  }

  public static GetFavoriteDetailUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetFavoriteDetailUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This pass-through adds no logic of its own, so behaviour on a null repository is decided by
   * the module method.
   */
  public static GetFavoriteDetailUseCase provideGetFavoriteDetailUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideGetFavoriteDetailUseCase(repository);
  }
}
