/*
 * Produces a GetBookmarkDetailUseCase. Each get() resolves a UserHomeRepository from the provider
 * and passes it, with the stored UserHomeUseCaseModule, to the module's
 * provideGetBookmarkDetailUseCase. This factory caches nothing, so repeated calls return whatever
 * the module and the repository provider yield each time.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetBookmarkDetailUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBookmarkDetailUseCaseFactory implements Factory<GetBookmarkDetailUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetBookmarkDetailUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookmarkDetailUseCase get() {
    // The repository is requested before the module method runs, so a failure in the provider
    // stops creation before the module is called.
    return provideGetBookmarkDetailUseCase(module, repositoryProvider.get());
  }

  public static GetBookmarkDetailUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetBookmarkDetailUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The static form lets generated code call the module directly without first creating this
   * factory.
   */
  public static GetBookmarkDetailUseCase provideGetBookmarkDetailUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideGetBookmarkDetailUseCase(repository);
  }
}
