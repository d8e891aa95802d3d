/*
 * Builds an UpdateSubscribeStatusUseCase for Dagger. get() asks its provider for a
 * UserHomeRepository and passes it to provideUpdateSubscribeStatusUseCase on the module stored at
 * construction. Since this factory retains nothing, whether the use case or the repository is
 * shared depends on scoping outside this class.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.UpdateSubscribeStatusUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateSubscribeStatusUseCaseFactory implements Factory<UpdateSubscribeStatusUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public UpdateSubscribeStatusUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSubscribeStatusUseCase get() {
    // Both the repository lookup and the module call run again on every invocation.
    return provideUpdateSubscribeStatusUseCase(module, repositoryProvider.get());
  }

  public static UpdateSubscribeStatusUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new UpdateSubscribeStatusUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This static entry point serves generated code that does not hold a factory instance, and it
   * forwards arguments unchanged.
   */
  public static UpdateSubscribeStatusUseCase provideUpdateSubscribeStatusUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideUpdateSubscribeStatusUseCase(repository);
  }
}
