/*
 * Builds PasswordViewModel instances for Dagger. get() resolves a ChangePasswordUseCase and a
 * RequestOtpUseCase from their providers and passes them, in that order, to the view model's
 * constructor. The static create and newInstance methods let other generated code build the
 * factory or the view model without holding an instance.
 */
package auth.changepassword.di;

import com.cylara.auth.domain.useCase.ChangePasswordUseCase;
import com.cylara.auth.domain.useCase.RequestOtpUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordFactory implements Factory<PasswordViewModel> {
  public final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public final Provider<RequestOtpUseCase> requestOtpUseCaseProvider;

  public ChangePasswordFactory(Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.requestOtpUseCaseProvider = requestOtpUseCaseProvider;
  }

  @Override
  public PasswordViewModel get() {
    // Both providers are resolved on each call and a new view model is constructed each time,
    // because this factory keeps no instance.
    return newInstance(changePasswordUseCaseProvider.get(), requestOtpUseCaseProvider.get());
  }

  public static ChangePasswordFactory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider) {
    return new ChangePasswordFactory(changePasswordUseCaseProvider, requestOtpUseCaseProvider);
  }

  /**
   * Argument order must match the PasswordViewModel constructor, which takes the change-password
   * use case first.
   */
  public static PasswordViewModel newInstance(ChangePasswordUseCase changePasswordUseCase,
      RequestOtpUseCase requestOtpUseCase) {
    return new PasswordViewModel(changePasswordUseCase, requestOtpUseCase);
  }
}
