/*
 * Creates a GetCopyrightStatusUseCase for Dagger. get() obtains the current UserHomeRepository
 * from its provider and hands it to the stored UserHomeUseCaseModule's
 * provideGetCopyrightStatusUseCase. Because the factory caches nothing, each call runs both the
 * provider and the module method again.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCopyrightStatusUseCaseFactory implements Factory<GetCopyrightStatusUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetCopyrightStatusUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCopyrightStatusUseCase get() {
    // The repository is fetched per call rather than at construction, so the provider is not
    // touched until a use case is actually needed.
    return provideGetCopyrightStatusUseCase(module, repositoryProvider.get());
  }

  public static GetCopyrightStatusUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetCopyrightStatusUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The static entry point allows the same construction without an instance of this factory.
   */
  public static GetCopyrightStatusUseCase provideGetCopyrightStatusUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideGetCopyrightStatusUseCase(repository);
  }
}
