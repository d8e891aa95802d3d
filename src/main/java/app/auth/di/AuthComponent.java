/*
 * Declares the Dagger component for the auth screens, built from the data, use-case and view-model
 * modules. Its inject methods fill the injected members of each auth view or fragment, and two
 * getters expose the view-model factory and the welcome view model for direct lookup. The nested
 * builder has no setters, so Dagger must create any module instances it needs by itself.
 */
package app.auth.di;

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
import welcome.WelcomeViewModel;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Dependencies for the auth scope.
 */
@Component(
        modules = {
                AuthDataModule.class,
                AuthUseCaseModule.class,
                AuthViewModelModule.class,
        }
)
public interface AuthComponent {

    // Dagger injects by the declared parameter type, so a subclass passed here receives only the
    // members that this type declares.
    void injectWelcome(@NotNull AuthWelcomeView view);

    void injectLogin(@NotNull AuthLoginView view);

    void injectForgetPassword(@NotNull AuthForgetPasswordView view);

    void injectChangePassword(@NotNull AuthChangePasswordView view);

    void injectRegister(@NotNull AuthRegisterView view);

    void injectRegisterConfirm(@NotNull AuthRegisterConfirmView view);

    void injectRemoveAccountTerms(@NotNull AuthRemoveAccountTermsView view);

    void injectRemoveAccountConfirm(@NotNull AuthRemoveAccountConfirmView view);

    void injectSessionAutoLogin(@NotNull SessionAutoLoginFragment view);

    @NotNull
    ViewModelFactory getViewModelFactory();

    @NotNull
    WelcomeViewModel getWelcomeViewModel();

    // Because the builder takes no modules or instances, build() can be called with no prior
    // setup.
    @Component.Builder
    interface Builder {
        @NotNull
        AuthComponent build();
    }
}
