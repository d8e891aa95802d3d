/*
 * Dagger module that puts each auth view model into a multibound map keyed by its class, through
 * @ViewModelKey with @IntoMap, and binds ViewModelFactory as the ViewModelProvider.Factory. A
 * factory can then look up the view model for a requested class. Each class may be a key only
 * once, because Dagger rejects duplicate map keys.
 */
package app.auth.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import auth.changepassword.di.PasswordViewModel;
import auth.autologin.SessionAutoLoginViewModel;
import auth.presentation.LoginViewModel;
import account.DeleteAccountViewModel;
import app.auth.forgetpassword.OtpViewModel;
import app.auth.viewmodel.AuthOtpViewModel;
import viewmodel.ViewModelFactory;
import welcome.WelcomeViewModel;

import com.cylara.core.base.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class AuthViewModelModule {

    @ViewModelKey(WelcomeViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindAuthViewModel(@NotNull WelcomeViewModel welcomeViewModel);

    /**
     * The key and the bound type come from the annotation and the parameter, not from the method
     * name, so this entry registers LoginViewModel.
     */
    @ViewModelKey(LoginViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindRegisterViewModel(@NotNull LoginViewModel registerViewModel);

    @ViewModelKey(AuthOtpViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindForgetPasswordViewModel(@NotNull AuthOtpViewModel changePasswordViewModel);

    @ViewModelKey(OtpViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindChangePasswordViewModel(@NotNull OtpViewModel changePasswordViewModel);

    @ViewModelKey(PasswordViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindSessionViewModel(@NotNull PasswordViewModel welcomeViewModel);

    @ViewModelKey(DeleteAccountViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindRemoveAccountViewModel(@NotNull DeleteAccountViewModel deleteAccountViewModel);

    @ViewModelKey(SessionAutoLoginViewModel.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ViewModel bindWelcomeViewModel(@NotNull SessionAutoLoginViewModel autoLoginViewModel);


    /**
     * Kept outside the map, so any request for ViewModelProvider.Factory resolves to the
     * ViewModelFactory instance.
     */
    @Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull ViewModelFactory authNavigator);
}
