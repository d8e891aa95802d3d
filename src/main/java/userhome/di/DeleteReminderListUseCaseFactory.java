/*
 * Provides a DeleteReminderListUseCase by resolving a UserHomeRepository from its provider and
 * handing it to UserHomeUseCaseModule.provideDeleteReminderListUseCase. The module is fixed for
 * the factory's life, while the repository is fetched anew on each get(). Whether callers share
 * one repository therefore depends on how that provider is scoped.
 */
package userhome.di;

import com.cylara.user.home.domain.UserHomeRepository;
import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteReminderListUseCaseFactory implements Factory<DeleteReminderListUseCase> {
  public final UserHomeUseCaseModule module;

  public final Provider<UserHomeRepository> repositoryProvider;

  public DeleteReminderListUseCaseFactory(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteReminderListUseCase get() {
    // Routes through the static helper so that instance and static callers follow the same path.
    return provideDeleteReminderListUseCase(module, repositoryProvider.get());
  }

  public static DeleteReminderListUseCaseFactory create(UserHomeUseCaseModule module,
      Provider<UserHomeRepository> repositoryProvider) {
    return new DeleteReminderListUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Performs no work of its own; the module method decides whether a new use case is built.
   */
  public static DeleteReminderListUseCase provideDeleteReminderListUseCase(
      UserHomeUseCaseModule instance, UserHomeRepository repository) {
    return instance.provideDeleteReminderListUseCase(repository);
  }
}
