/*
 * A Dagger factory for GetTransactionsUseCase. create stores a module and a repository Provider.
 * Each get() asks that provider for a repository, passes it to
 * module.provideGetTransactionsUseCase and returns whatever that method returns.
 */
package app.usersetting.di;

import com.cylara.user.setting.domain.UserSettingRepository;
import com.cylara.user.setting.domain.useCase.GetTransactionsUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTransactionsUseCaseFactory implements Factory<GetTransactionsUseCase> {
  public final UserSettingUseCaseModule module;

  public final Provider<UserSettingRepository> repositoryProvider;


  public GetTransactionsUseCaseFactory(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    // Nothing is cached here. Every get() calls the provider and the module again, so whether
    // callers share a repository or a use case depends only on those two.
    return module.provideGetTransactionsUseCase(repositoryProvider.get());
  }

  public static GetTransactionsUseCaseFactory create(UserSettingUseCaseModule module, Provider<UserSettingRepository> repositoryProvider) {
    return new GetTransactionsUseCaseFactory(module, repositoryProvider);
  }
}
