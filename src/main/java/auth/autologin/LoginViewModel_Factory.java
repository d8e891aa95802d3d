/*
 * Dagger factory for SessionAutoLoginViewModel: create wraps a LoginUseCase provider, and get asks
 * that provider for one use case and passes it to newInstance, which calls the view model
 * constructor, so each get call yields a new view model.
 */
package auth.autologin;

import com.cylara.auth.domain.useCase.LoginUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoginViewModel_Factory implements Factory<SessionAutoLoginViewModel> {
  public final Provider<LoginUseCase> loginUseCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public SessionAutoLoginViewModel get() {
    return newInstance(loginUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider);
  }

  /**
   * Static so that code can build the view model from a use case it already holds, without a
   * provider.
   */
  public static SessionAutoLoginViewModel newInstance(LoginUseCase loginUseCase) {
    return new SessionAutoLoginViewModel(loginUseCase);
  }
}
