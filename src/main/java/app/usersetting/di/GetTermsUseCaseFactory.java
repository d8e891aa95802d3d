/*
 * Dagger Factory of GetTermsUseCase: on each get() it asks the repository provider for an instance
 * and passes it to the module's provideGetTermsUseCase. create() returns a new factory with the
 * same two arguments.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.GetTermsUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTermsUseCaseFactory implements Factory<GetTermsUseCase> {
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  public GetTermsUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTermsUseCase get() {
    // Nothing is cached: each call goes through the provider and the module again.
    return module.provideGetTermsUseCase(repositoryProvider.get());
  }

  public static GetTermsUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new GetTermsUseCaseFactory(module, repositoryProvider);
  }
}
