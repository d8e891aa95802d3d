/*
 * Supplies a GetBookmarksUseCase by fetching a UserHomeRepository from its provider on every get()
 * and delegating to UserHomeUseCaseModule.provideGetBookmarksUseCase. The module reference stays
 * constant for the factory's lifetime. Any reuse of the repository or the use case depends on
 * scoping outside this class.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetBookmarksUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBookmarksUseCaseFactory implements Factory<GetBookmarksUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetBookmarksUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookmarksUseCase get() {
    // No result is stored here; every call asks the module again.
    return provideGetBookmarksUseCase(module, repositoryProvider.get());
  }

  public static GetBookmarksUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetBookmarksUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This is a thin pass-through that adds no checks on the repository argument.
   */
  public static GetBookmarksUseCase provideGetBookmarksUseCase(UserHomeUseCaseModule instance,
      UserHomeRepository repository) {
    return instance.provideGetBookmarksUseCase(repository);
  }
}
