/*
 * Dagger factory for AuthOtpViewModel that keeps providers for the OTP request, OTP confirmation
 * and auto-login use cases. The constructor or create() stores the providers, and get() draws one
 * value from each and hands them to newInstance(). The factory caches nothing, so whether the use
 * cases are shared between view models depends only on the providers it was given.
 */
package otp;

import app.auth.viewmodel.AuthOtpViewModel;
import com.cylara.auth.domain.useCase.AutoLoginUseCase;
import com.cylara.auth.domain.useCase.ConfirmOtpUseCase;
import com.cylara.auth.domain.useCase.RequestOtpUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new AuthOtpViewModel on each get(), from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthOtpViewModel_Factory implements Factory<AuthOtpViewModel> {
  /**
   * None of these providers is called before get().
   */
  private final Provider<RequestOtpUseCase> requestOtpUseCaseProvider;
  private final Provider<ConfirmOtpUseCase> confirmOtpUseCaseProvider;
  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  public AuthOtpViewModel_Factory(Provider<RequestOtpUseCase> requestOtpUseCaseProvider, Provider<ConfirmOtpUseCase> confirmOtpUseCaseProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider) {
    this.requestOtpUseCaseProvider = requestOtpUseCaseProvider;
    this.confirmOtpUseCaseProvider = confirmOtpUseCaseProvider;
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
  }

  @Override
  public AuthOtpViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in the same order as
    // the AuthOtpViewModel constructor parameters.
    return newInstance(requestOtpUseCaseProvider.get(), confirmOtpUseCaseProvider.get(), autoLoginUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on each call.
   */
  public static AuthOtpViewModel_Factory create(Provider<RequestOtpUseCase> requestOtpUseCaseProvider, Provider<ConfirmOtpUseCase> confirmOtpUseCaseProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider) {
    return new AuthOtpViewModel_Factory(requestOtpUseCaseProvider, confirmOtpUseCaseProvider, autoLoginUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, without touching any provider;
   * get() goes through here.
   */
  public static AuthOtpViewModel newInstance(RequestOtpUseCase requestOtpUseCase, ConfirmOtpUseCase confirmOtpUseCase, AutoLoginUseCase autoLoginUseCase) {
    return new AuthOtpViewModel(requestOtpUseCase, confirmOtpUseCase, autoLoginUseCase);
  }
}
