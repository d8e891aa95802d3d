/*
 * Produces a GetPlaylistDetailUseCase by combining the stored UserHomeUseCaseModule with a
 * UserHomeRepository fetched from its provider on each get(). The module's
 * provideGetPlaylistDetailUseCase performs the actual construction, and this factory keeps nothing
 * between calls.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetPlaylistDetailUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlaylistDetailUseCaseFactory implements Factory<GetPlaylistDetailUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetPlaylistDetailUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlaylistDetailUseCase get() {
    // The repository is resolved per call, so a provider change takes effect on the next
    // invocation.
    return provideGetPlaylistDetailUseCase(module, repositoryProvider.get());
  }

  public static GetPlaylistDetailUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetPlaylistDetailUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This static pass-through lets other generated code skip instantiating the factory.
   */
  public static GetPlaylistDetailUseCase provideGetPlaylistDetailUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideGetPlaylistDetailUseCase(repository);
  }
}
