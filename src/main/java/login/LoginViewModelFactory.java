/*
 * Lets Dagger make LoginViewModel instances from five use-case providers: login, device
 * replacement, device list, OTP request and auto login. The factory can be made through create()
 * or the constructor. get() pulls one value from each provider and hands them to newInstance.
 */
package login;

import auth.presentation.LoginViewModel;
import com.cylara.auth.domain.useCase.AutoLoginUseCase;
import com.cylara.auth.domain.useCase.DeviceListUseCase;
import com.cylara.auth.domain.useCase.LoginUseCase;
import com.cylara.auth.domain.useCase.ReplaceDeviceUseCase;
import com.cylara.auth.domain.useCase.RequestOtpUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new LoginViewModel on each get(), from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Each provider is read on every get(), so the factory holds no use case itself, only the way to
   * get one.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider;
  private final Provider<DeviceListUseCase> deviceListUseCaseProvider;
  private final Provider<RequestOtpUseCase> requestOtpUseCaseProvider;
  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  public LoginViewModelFactory(Provider<LoginUseCase> loginUseCaseProvider, Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider, Provider<DeviceListUseCase> deviceListUseCaseProvider, Provider<RequestOtpUseCase> requestOtpUseCaseProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.replaceDeviceUseCaseProvider = replaceDeviceUseCaseProvider;
    this.deviceListUseCaseProvider = deviceListUseCaseProvider;
    this.requestOtpUseCaseProvider = requestOtpUseCaseProvider;
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read in the constructor's parameter order. Since the five use-case types all
    // differ, a swapped argument would fail to compile rather than reach the wrong slot.
    return newInstance(loginUseCaseProvider.get(), replaceDeviceUseCaseProvider.get(), deviceListUseCaseProvider.get(), requestOtpUseCaseProvider.get(), autoLoginUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same five providers and doing nothing
   * more.
   */
  public static LoginViewModelFactory create(Provider<LoginUseCase> loginUseCaseProvider, Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider, Provider<DeviceListUseCase> deviceListUseCaseProvider, Provider<RequestOtpUseCase> requestOtpUseCaseProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider) {
    return new LoginViewModelFactory(loginUseCaseProvider, replaceDeviceUseCaseProvider, deviceListUseCaseProvider, requestOtpUseCaseProvider, autoLoginUseCaseProvider);
  }

  /**
   * Can be called with use cases already in hand, skipping providers entirely; its argument order
   * must match LoginViewModel's constructor.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase, ReplaceDeviceUseCase replaceDeviceUseCase, DeviceListUseCase deviceListUseCase, RequestOtpUseCase requestOtpUseCase, AutoLoginUseCase autoLoginUseCase) {
    return new LoginViewModel(loginUseCase, replaceDeviceUseCase, deviceListUseCase, requestOtpUseCase, autoLoginUseCase);
  }
}
