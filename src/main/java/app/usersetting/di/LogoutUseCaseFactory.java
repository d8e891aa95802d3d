/*
 * A Dagger factory for LogoutUseCase. It keeps the module and repository Provider given to the
 * constructor and reads both on every get(), which hands a newly looked-up repository to
 * module.provideLogoutUseCase.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.LogoutUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutUseCaseFactory implements Factory<LogoutUseCase> {
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  public LogoutUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The repository is fetched here rather than in the constructor, so the provider is only asked
    // once a use case is actually requested.
    return module.provideLogoutUseCase(repositoryProvider.get());
  }

  public static LogoutUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new LogoutUseCaseFactory(module, repositoryProvider);
  }
}
