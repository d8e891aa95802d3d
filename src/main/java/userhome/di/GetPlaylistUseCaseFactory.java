/*
 * Supplies GetPlaylistUseCase instances. Each get() draws a UserHomeRepository from the provider
 * and passes it to the stored module's provideGetPlaylistUseCase. The module is fixed at
 * construction, while repository sharing depends on how the provider is scoped.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetPlaylistUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlaylistUseCaseFactory implements Factory<GetPlaylistUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetPlaylistUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlaylistUseCase get() {
    // Because nothing is cached here, repeated calls repeat both lookups.
    return provideGetPlaylistUseCase(module, repositoryProvider.get());
  }

  public static GetPlaylistUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetPlaylistUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This helper only delegates, so the module method decides whether a new object is made.
   */
  public static GetPlaylistUseCase provideGetPlaylistUseCase(UserHomeUseCaseModule instance,
      UserHomeRepository repository) {
    return instance.provideGetPlaylistUseCase(repository);
  }
}
