/*
 * Creates a GetReminderListUseCase. get() fetches a UserHomeRepository from its provider on every
 * call and hands it to UserHomeUseCaseModule.provideGetReminderListUseCase on the module captured
 * at construction. No result is retained, so scoping elsewhere determines whether instances are
 * reused.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.GetReminderListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetReminderListUseCaseFactory implements Factory<GetReminderListUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public GetReminderListUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReminderListUseCase get() {
    // The static helper is reused here so that both entry points share one construction path.
    return provideGetReminderListUseCase(module, repositoryProvider.get());
  }

  public static GetReminderListUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new GetReminderListUseCaseFactory(module, repositoryProvider);
  }

  /**
   * It forwards the repository unchanged, and the module method determines the returned use case.
   */
  public static GetReminderListUseCase provideGetReminderListUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideGetReminderListUseCase(repository);
  }
}
