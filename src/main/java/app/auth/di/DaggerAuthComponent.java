/*
 * Wires the authentication screens to their view models. The builder makes two modules, and the
 * component turns them into a chain of providers: data sources feed a repository, the repository
 * feeds the use cases, and the use cases feed seven view model providers. Those providers are
 * keyed by class in a map, and the map backs each ViewModelFactory handed to the auth screens.
 * Each inject call sets a new factory on its screen, and the login screen also gets an auth
 * config. getWelcomeViewModel skips the providers and builds its view model straight from the
 * modules.
 */
package app.auth.di;

import androidx.lifecycle.ViewModel;

import com.cylara.auth.data.local.WelcomeLocalDataSource;
import com.cylara.auth.data.remote.AuthRemoteDataSource;
import com.cylara.auth.domain.AuthRepository;
import com.cylara.auth.domain.useCase.AuthWelcomeImageSliderUseCase;
import com.cylara.auth.domain.useCase.AuthWelcomeImageUseCase;
import com.cylara.auth.domain.useCase.AutoLoginUseCase;
import com.cylara.auth.domain.useCase.AutoLoginUseCase_Factory;
import com.cylara.auth.domain.useCase.ChangePasswordUseCase;
import com.cylara.auth.domain.useCase.ConfirmDeleteAccountUseCase;
import com.cylara.auth.domain.useCase.ConfirmDeleteAccountUseCase_Factory;
import com.cylara.auth.domain.useCase.ConfirmOtpPasswordUseCase;
import com.cylara.auth.domain.useCase.ConfirmOtpUseCase;
import com.cylara.auth.domain.useCase.DeleteAccountUseCase;
import com.cylara.auth.domain.useCase.DeleteAccountUseCase_Factory;
import com.cylara.auth.domain.useCase.DeviceListUseCase;
import com.cylara.auth.domain.useCase.LoginUseCase;
import com.cylara.auth.domain.useCase.LoginUseCase_Factory;
import com.cylara.auth.domain.useCase.ReplaceDeviceUseCase;
import com.cylara.auth.domain.useCase.RequestOtpUseCase;
import com.cylara.auth.presentation.auto.SessionAutoLoginFragment;
import com.cylara.auth.presentation.changePassword.AuthChangePasswordView;
import com.cylara.auth.presentation.forgetPassword.AuthForgetPasswordView;
import com.cylara.auth.presentation.login.AuthLoginView;
import com.cylara.auth.presentation.register.AuthRegisterConfirmView;
import com.cylara.auth.presentation.register.AuthRegisterView;
import com.cylara.auth.presentation.removeAccount.AuthRemoveAccountConfirmView;
import com.cylara.auth.presentation.removeAccount.AuthRemoveAccountTermsView;
import com.cylara.auth.presentation.welcome.AuthWelcomeView;

import viewmodel.ViewModelFactory;
import auth.autologin.LoginViewModel_Factory;
import auth.autologin.SessionAutoLoginViewModel;
import auth.changepassword.di.ChangePasswordFactory;
import auth.changepassword.di.PasswordViewModel;
import auth.presentation.LoginViewModel;
import login.LoginViewModelFactory;
import account.DeleteAccountViewModel;
import account.DeleteAccountViewModel_Factory;
import app.auth.forgetpassword.ForgetPasswordViewModelFactory;
import app.auth.forgetpassword.OtpViewModel;
import app.auth.viewmodel.AuthOtpViewModel;
import otp.AuthOtpViewModel_Factory;
import welcome.WelcomeViewModel;
import welcome.WelcomeViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAuthComponent {
  /**
   * The returned builder has nothing to configure; build() always makes its own default modules.
   */
  public static AuthComponent.Builder builder() {
    return new AuthComponentBuilder();
  }

  /**
   * Same as builder().build(); each call gives a separate component with its own set of provider
   * objects.
   */
  public static AuthComponent create() {
    return new AuthComponentBuilder().build();
  }

  public static final class AuthComponentBuilder implements AuthComponent.Builder {
    public AuthComponentBuilder() {
    }

    @Override
    public AuthComponent build() {
      // Both modules come from no-argument constructors, so no caller can supply module instances
      // to this component.
      return new AuthComponentImpl(new AuthDataModule(), new AuthUseCaseModule());
    }
  }

  public static final class AuthComponentImpl implements AuthComponent {
    public final AuthComponentImpl self = this;

    /**
     * Both modules are kept after construction because the direct provide methods and the login
     * injector read them later, not only initialize.
     */
    public final AuthUseCaseModule authUseCaseModule;

    public final AuthDataModule authDataModule;

    public Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public Provider<AuthWelcomeImageSliderUseCase> authWelcomeImageSliderUseCaseProvider;

    public Provider<DeleteAccountViewModel> removeAccountViewModelProvider;

    public Provider<LoginUseCase> loginUseCaseProvider;

    public Provider<AuthWelcomeImageUseCase> authWelcomeImageUseCaseProvider;

    public Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

    public Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider;

    public Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

    public Provider<ConfirmDeleteAccountUseCase> confirmDeleteAccountUseCaseProvider;

    public Provider<ConfirmOtpPasswordUseCase> confirmOtpPasswordUseCaseProvider;

    public Provider<RequestOtpUseCase> requestOtpUseCaseProvider;

    public Provider<DeviceListUseCase> deviceListUseCaseProvider;

    public Provider<OtpViewModel> forgetPasswordViewModelProvider;

    public Provider<AuthOtpViewModel> confirmOtpViewModelProvider;

    public Provider<LoginViewModel> loginViewModelProvider;

    public Provider<SessionAutoLoginViewModel> sessionViewModelProvider;

    public Provider<WelcomeLocalDataSource> welcomeLocalDataSourceProvider;

    public Provider<ConfirmOtpUseCase> confirmOtpUseCaseProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<PasswordViewModel> changePasswordViewModelProvider;

    public Provider<WelcomeViewModel> welcomeViewModelProvider;

    public Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    /**
     * The module fields are set before initialize runs, so every field is in place once the
     * constructor returns.
     */
    public AuthComponentImpl(AuthDataModule authDataModuleParam, AuthUseCaseModule authUseCaseModuleParam) {
      this.authUseCaseModule = authUseCaseModuleParam;
      this.authDataModule = authDataModuleParam;
      initialize(authDataModuleParam, authUseCaseModuleParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AuthDataModule authDataModuleParam,
        final AuthUseCaseModule authUseCaseModuleParam) {
      // Order matters here. Each factory captures the provider fields that already exist when it
      // is built. For example, authRepositoryProvider needs the data-source providers set just
      // above it, and a line moved above its dependencies would capture null.
      this.authRemoteDataSourceProvider = new AuthRemoteDataSourceFactory(authDataModuleParam);
      this.welcomeLocalDataSourceProvider = new WelcomeLocalDataSourceFactory(authDataModuleParam);
      // Every use-case provider below takes this repository provider, so the whole graph reaches
      // the data layer through it.
      this.authRepositoryProvider = new AuthRepositoryFactory(authDataModuleParam, this.authRemoteDataSourceProvider, this.welcomeLocalDataSourceProvider);
      this.loginUseCaseProvider = LoginUseCase_Factory.create(authRepositoryProvider);
      this.replaceDeviceUseCaseProvider = new ReplaceDeviceUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      this.deviceListUseCaseProvider = new DeviceListUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      this.requestOtpUseCaseProvider = new RequestOtpUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      // This one auto-login provider is shared by three view model providers: login, OTP
      // confirmation and welcome.
      this.autoLoginUseCaseProvider = AutoLoginUseCase_Factory.create(authRepositoryProvider);
      this.loginViewModelProvider = new LoginViewModelFactory(loginUseCaseProvider, replaceDeviceUseCaseProvider, deviceListUseCaseProvider, requestOtpUseCaseProvider, autoLoginUseCaseProvider);
      // The session auto-login view model gets only the login use case, through
      // LoginViewModel_Factory.
      this.sessionViewModelProvider = new LoginViewModel_Factory(loginUseCaseProvider);
      this.confirmOtpUseCaseProvider = new ConfirmOtpUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      // Both OTP view models reuse requestOtpUseCaseProvider. This one adds OTP confirmation and
      // auto-login; the forget-password one below adds password OTP confirmation.
      this.confirmOtpViewModelProvider = new AuthOtpViewModel_Factory(requestOtpUseCaseProvider, confirmOtpUseCaseProvider, autoLoginUseCaseProvider);
      this.confirmOtpPasswordUseCaseProvider = new ConfirmOtpPasswordUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      this.forgetPasswordViewModelProvider = new ForgetPasswordViewModelFactory(requestOtpUseCaseProvider, confirmOtpPasswordUseCaseProvider);
      this.changePasswordUseCaseProvider = new ChangePasswordUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      this.changePasswordViewModelProvider = new ChangePasswordFactory(changePasswordUseCaseProvider, requestOtpUseCaseProvider);
      this.authWelcomeImageUseCaseProvider = new AuthWelcomeImageUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      this.authWelcomeImageSliderUseCaseProvider = new AuthWelcomeImageSliderUseCaseFactory(authUseCaseModuleParam, authRepositoryProvider);
      this.welcomeViewModelProvider = new WelcomeViewModel_Factory(authWelcomeImageUseCaseProvider, authWelcomeImageSliderUseCaseProvider, autoLoginUseCaseProvider);
      this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(authRepositoryProvider);
      this.confirmDeleteAccountUseCaseProvider = ConfirmDeleteAccountUseCase_Factory.create(authRepositoryProvider);
      // The last assignment; the remove-account view model combines the delete and confirm-delete
      // use cases.
      this.removeAccountViewModelProvider = new DeleteAccountViewModel_Factory(deleteAccountUseCaseProvider, confirmDeleteAccountUseCaseProvider);
    }

    /**
     * Each public inject method forwards to its injectAuth counterpart and ignores the instance
     * that method returns.
     */
    @Override
    public void injectLogin(AuthLoginView obj) {
      injectAuthLoginView(obj);
    }

    @Override
    public void injectForgetPassword(AuthForgetPasswordView obj) {
      injectAuthForgetPasswordView(obj);
    }

    @Override
    public void injectRegister(AuthRegisterView obj) {
      injectAuthRegisterView(obj);
    }

    @Override
    public void injectRegisterConfirm(AuthRegisterConfirmView obj) {
      injectAuthRegisterConfirmView(obj);
    }

    @Override
    public void injectWelcome(AuthWelcomeView obj) {
      injectAuthWelcomeView(obj);
    }

    @Override
    public void injectSessionAutoLogin(SessionAutoLoginFragment obj) {
      injectSessionAutoLoginFragment(obj);
    }

    @Override
    public void injectChangePassword(AuthChangePasswordView obj) {
      injectAuthChangePasswordView(obj);
    }

    @Override
    public void injectRemoveAccountTerms(AuthRemoveAccountTermsView obj) {
      injectAuthRemoveAccountTermsView(obj);
    }

    @Override
    public void injectRemoveAccountConfirm(AuthRemoveAccountConfirmView obj) {
      injectAuthRemoveAccountConfirmView(obj);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      // Builds a new map and a new factory on every call, but the providers inside are the
      // component's shared fields. Every injected screen therefore gets a distinct factory backed
      // by the same provider chain.
      return new ViewModelFactory(createMapOfClassOfAndProviderOf());
    }

    @Override
    public WelcomeViewModel getWelcomeViewModel() {
      // Builds the view model directly rather than through welcomeViewModelProvider. Each of the
      // first two use cases calls provideAuthRepository itself, and so does the auto-login one,
      // making three repository requests per call.
      return new WelcomeViewModel(provideAuthWelcomeImageUseCase(), provideAuthWelcomeImageSliderUseCase(), provideAutoLoginUseCase());
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> createMapOfClassOfAndProviderOf(
        ) {
      // The capacity of 7 matches the seven entries. The raw Provider casts let each typed
      // provider sit under Provider<ViewModel>. A view model class missing here has no entry in
      // the map. OtpViewModel maps to the forget-password provider and AuthOtpViewModel to the
      // OTP-confirmation provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(7).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SessionAutoLoginViewModel.class, (Provider) sessionViewModelProvider).put(AuthOtpViewModel.class, (Provider) confirmOtpViewModelProvider).put(OtpViewModel.class, (Provider) forgetPasswordViewModelProvider).put(PasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider).put(DeleteAccountViewModel.class, (Provider) removeAccountViewModelProvider).build();
    }

    /**
     * The login screen is the only one that also gets authConfig, built from the use-case module
     * through AuthConfigFactory.
     */
    public final AuthLoginView injectAuthLoginView(AuthLoginView instance) {
      instance.viewModelFactory = getViewModelFactory();
      instance.authConfig = AuthConfigFactory.provideAuthConfig(authUseCaseModule);
      return instance;
    }

    /**
     * This and the remaining screen injectors set only viewModelFactory and hand back the same
     * instance they were given.
     */
    public final AuthForgetPasswordView injectAuthForgetPasswordView(AuthForgetPasswordView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final AuthRegisterView injectAuthRegisterView(AuthRegisterView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final AuthRegisterConfirmView injectAuthRegisterConfirmView(AuthRegisterConfirmView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final AuthWelcomeView injectAuthWelcomeView(AuthWelcomeView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final SessionAutoLoginFragment injectSessionAutoLoginFragment(SessionAutoLoginFragment instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final AuthChangePasswordView injectAuthChangePasswordView(AuthChangePasswordView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final AuthRemoveAccountTermsView injectAuthRemoveAccountTermsView(
        AuthRemoveAccountTermsView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    public final AuthRemoveAccountConfirmView injectAuthRemoveAccountConfirmView(
        AuthRemoveAccountConfirmView instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    /**
     * Bypasses the provider fields. Each call asks the data module for a repository, passing data
     * sources that the factories' static methods fetch from the same module on that call.
     */
    public final AuthRepository provideAuthRepository() {
      return authDataModule.provideAuthRepository(AuthRemoteDataSourceFactory.provideAuthRemoteDataSource(authDataModule), WelcomeLocalDataSourceFactory.provideWelcomeLocalDataSource(authDataModule));
    }

    public final AuthWelcomeImageUseCase provideAuthWelcomeImageUseCase() {
      return authUseCaseModule.provideWelcomeImageUseCase(provideAuthRepository());
    }

    public final AuthWelcomeImageSliderUseCase provideAuthWelcomeImageSliderUseCase() {
      return authUseCaseModule.provideWelcomeImageSliderUseCase(provideAuthRepository());
    }

    /**
     * Unlike the two welcome image use cases, this one is built with new rather than through the
     * use-case module.
     */
    public final AutoLoginUseCase provideAutoLoginUseCase() {
      return new AutoLoginUseCase(provideAuthRepository());
    }
  }
}
