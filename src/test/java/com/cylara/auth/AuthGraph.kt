package com.cylara.auth

import androidx.lifecycle.ViewModel
import app.auth.di.AuthDataModule
import app.auth.di.AuthUseCaseModule
import com.cylara.auth.domain.useCase.AutoLoginUseCase
import com.cylara.auth.domain.useCase.ConfirmDeleteAccountUseCase
import com.cylara.auth.domain.useCase.DeleteAccountUseCase
import com.cylara.auth.domain.useCase.LoginUseCase
import viewmodel.ViewModelFactory
import javax.inject.Provider

/** The auth view models as the app's auth modules join them (data module → repository → use cases → view models). */
object AuthGraph {
    fun <T : ViewModel> viewModel(type: Class<T>): T {
        val data = AuthDataModule()
        val repo = data.provideAuthRepository(data.provideRemoteDataSource(), data.provideWelcomeLocalDataSource())
        val u = AuthUseCaseModule()
        val creators: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
            auth.presentation.LoginViewModel::class.java to Provider {
                login.LoginViewModelFactory.newInstance(LoginUseCase(repo), u.provideReplaceDeviceUseCase(repo),
                    u.provideDeviceListUseCase(repo), u.provideRequestOtpUseCase(repo), AutoLoginUseCase(repo))
            },
            app.auth.viewmodel.AuthOtpViewModel::class.java to Provider {
                otp.AuthOtpViewModel_Factory.newInstance(u.provideRequestOtpUseCase(repo), u.provideConfirmOtpUseCase(repo), AutoLoginUseCase(repo))
            },
            app.auth.forgetpassword.OtpViewModel::class.java to Provider {
                app.auth.forgetpassword.OtpViewModel(u.provideRequestOtpUseCase(repo), u.provideConfirmOtpPasswordUseCase(repo))
            },
            auth.changepassword.di.PasswordViewModel::class.java to Provider {
                auth.changepassword.di.PasswordViewModel(u.provideChangePasswordUseCase(repo), u.provideRequestOtpUseCase(repo))
            },
            account.DeleteAccountViewModel::class.java to Provider {
                account.DeleteAccountViewModel(DeleteAccountUseCase(repo), ConfirmDeleteAccountUseCase(repo))
            },
            welcome.WelcomeViewModel::class.java to Provider {
                welcome.WelcomeViewModel(u.provideWelcomeImageUseCase(repo), u.provideWelcomeImageSliderUseCase(repo), AutoLoginUseCase(repo))
            },
            auth.autologin.SessionAutoLoginViewModel::class.java to Provider { auth.autologin.SessionAutoLoginViewModel(LoginUseCase(repo)) },
        )
        return ViewModelFactory(creators).create(type)
    }
}
