package auth.autologin;

import com.cylara.auth.domain.useCase.LoginUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

@e_2
@w_2
@x_2
public final class LoginViewModel_Factory implements h_2<SessionAutoLoginViewModel> {
  public final Provider<LoginUseCase> loginUseCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public SessionAutoLoginViewModel get() {
    // Each call builds a new view model from a freshly requested LoginUseCase.
    return newInstance(loginUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider);
  }

  /**
   * Builds directly from a ready use case, with no provider involved.
   */
  public static SessionAutoLoginViewModel newInstance(LoginUseCase loginUseCase) {
    return new SessionAutoLoginViewModel(loginUseCase);
  }
}
