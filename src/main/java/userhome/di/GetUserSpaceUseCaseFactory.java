/*
 * Yields GetUserSpaceUseCase instances. The stored UserHomeUseCaseModule receives a
 * UserHomeRepository obtained from the provider at each get(), and its provideGetUserSpaceUseCase
 * builds the result. Nothing is cached between calls.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetUserSpaceUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserSpaceUseCaseFactory implements Factory<GetUserSpaceUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetUserSpaceUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserSpaceUseCase get() {
    // The repository is fetched lazily, so the provider runs only when a use case is requested.
    return provideGetUserSpaceUseCase(module, repositoryProvider.get());
  }

  public static GetUserSpaceUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetUserSpaceUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This is a plain delegation with no added checks on its arguments.
   */
  public static GetUserSpaceUseCase provideGetUserSpaceUseCase(UserHomeUseCaseModule instance,
      UserHomeRepository repository) {
    return instance.provideGetUserSpaceUseCase(repository);
  }
}
