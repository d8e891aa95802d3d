/*
 * Builds an OtpViewModel from a request-OTP use case and a confirm-OTP-password use case. The
 * constructor and create only store the two providers. get reads both providers and passes the
 * results to newInstance, which calls the view model constructor.
 */
package app.auth.forgetpassword;

import com.cylara.auth.domain.useCase.ConfirmOtpPasswordUseCase;
import com.cylara.auth.domain.useCase.RequestOtpUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ForgetPasswordViewModelFactory implements Factory<OtpViewModel> {
  public final Provider<RequestOtpUseCase> requestOtpUseCaseProvider;

  public final Provider<ConfirmOtpPasswordUseCase> confirmOtpPasswordUseCaseProvider;

  public ForgetPasswordViewModelFactory(
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider,
      Provider<ConfirmOtpPasswordUseCase> confirmOtpPasswordUseCaseProvider) {
    this.requestOtpUseCaseProvider = requestOtpUseCaseProvider;
    this.confirmOtpPasswordUseCaseProvider = confirmOtpPasswordUseCaseProvider;
  }

  @Override
  public OtpViewModel get() {
    // Java evaluates arguments left to right, so the request provider is asked first. If it
    // throws, the confirm provider is never called and no view model is returned.
    return newInstance(requestOtpUseCaseProvider.get(), confirmOtpPasswordUseCaseProvider.get());
  }

  public static ForgetPasswordViewModelFactory create(
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider,
      Provider<ConfirmOtpPasswordUseCase> confirmOtpPasswordUseCaseProvider) {
    return new ForgetPasswordViewModelFactory(requestOtpUseCaseProvider, confirmOtpPasswordUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model without providers. The
   * argument order must match OtpViewModel's constructor.
   */
  public static OtpViewModel newInstance(RequestOtpUseCase requestOtpUseCase,
      ConfirmOtpPasswordUseCase confirmOtpPasswordUseCase) {
    return new OtpViewModel(requestOtpUseCase, confirmOtpPasswordUseCase);
  }
}
