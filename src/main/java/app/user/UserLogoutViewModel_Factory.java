/*
 * Dagger Factory that builds a new UserLogoutViewModel from the LogoutUseCase provider on every
 * get(); create() does the same as the constructor.
 */
package app.user;

import com.cylara.user.setting.domain.useCase.LogoutUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserLogoutViewModel_Factory implements Factory<UserLogoutViewModel> {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;


  public UserLogoutViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public UserLogoutViewModel get() {
    // The provider is asked on each call, so view models share a LogoutUseCase only if the
    // provider returns the same instance.
    return new UserLogoutViewModel(logoutUseCaseProvider.get());
  }

  public static UserLogoutViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new UserLogoutViewModel_Factory(logoutUseCaseProvider);
  }
}
