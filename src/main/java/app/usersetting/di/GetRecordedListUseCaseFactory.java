/*
 * Dagger Factory for GetRecordedListUseCase that leaves construction to UserSettingUseCaseModule:
 * get() fetches a repository from the provider and returns the result of
 * provideGetRecordedListUseCase. create() is equivalent to new.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.GetRecordedListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecordedListUseCaseFactory implements Factory<GetRecordedListUseCase> {
  /**
   * The module instance whose provideGetRecordedListUseCase is called; a null module fails only
   * when get() runs.
   */
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  public GetRecordedListUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecordedListUseCase get() {
    // The provider is asked on every call, so two use cases share a repository only when it
    // returns the same one.
    return module.provideGetRecordedListUseCase(repositoryProvider.get());
  }

  public static GetRecordedListUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new GetRecordedListUseCaseFactory(module, repositoryProvider);
  }
}
