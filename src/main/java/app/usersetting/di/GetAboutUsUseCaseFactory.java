/*
 * Dagger Factory for GetAboutUsUseCase: get() reads the repository provider each time and hands
 * the result to the module's provideGetAboutUsUseCase, returning that method's value unchanged.
 * create() only calls the constructor.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.GetAboutUsUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAboutUsUseCaseFactory implements Factory<GetAboutUsUseCase> {
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  public GetAboutUsUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAboutUsUseCase get() {
    // This class caches nothing; whether repeated calls share a repository depends on the
    // provider.
    return module.provideGetAboutUsUseCase(repositoryProvider.get());
  }

  public static GetAboutUsUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new GetAboutUsUseCaseFactory(module, repositoryProvider);
  }
}
