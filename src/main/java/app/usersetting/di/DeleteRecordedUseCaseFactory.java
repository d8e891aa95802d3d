/*
 * Dagger Factory that defers to the module: each get() takes a repository from its provider and
 * returns what UserSettingUseCaseModule.provideDeleteRecordedUseCase builds from it. create() is a
 * static form of the constructor.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.DeleteRecordedUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteRecordedUseCaseFactory implements Factory<DeleteRecordedUseCase> {
  /**
   * Kept as an instance because the provide method is called on it. Neither field is null-checked,
   * so a null one fails only at get().
   */
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  public DeleteRecordedUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteRecordedUseCase get() {
    return module.provideDeleteRecordedUseCase(repositoryProvider.get());
  }

  public static DeleteRecordedUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new DeleteRecordedUseCaseFactory(module, repositoryProvider);
  }
}
