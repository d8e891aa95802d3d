/*
 * Builds GetFaqUseCase for Dagger by passing a repository from its provider to the module's
 * provideGetFaqUseCase on each get(); the static create() matches the constructor.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.GetFaqUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFaqUseCaseFactory implements Factory<GetFaqUseCase> {
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  /**
   * Only stores both arguments; nothing is read until get(), so building the factory creates no
   * repository.
   */
  public GetFaqUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFaqUseCase get() {
    // Calls the module again on every get(); nothing is cached here.
    return module.provideGetFaqUseCase(repositoryProvider.get());
  }

  public static GetFaqUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new GetFaqUseCaseFactory(module, repositoryProvider);
  }
}
