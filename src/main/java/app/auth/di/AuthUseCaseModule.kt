/*
 * Dagger module that wraps an injected AuthRepository in one use case per auth step, such as
 * requesting and confirming OTPs, changing the password, and listing or replacing devices. None of
 * the providers is scoped, so each injection builds a new use case around the repository Dagger
 * supplies. Only one provider takes no repository: it returns a DeviceReplaceDialog.
 */
package app.auth.di

import auth.presentation.DeviceReplaceDialog
import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.useCase.AuthWelcomeImageSliderUseCase
import com.cylara.auth.domain.useCase.AuthWelcomeImageUseCase
import com.cylara.auth.domain.useCase.ChangePasswordUseCase
import com.cylara.auth.domain.useCase.ConfirmOtpPasswordUseCase
import com.cylara.auth.domain.useCase.ConfirmOtpUseCase
import com.cylara.auth.domain.useCase.DeviceListUseCase
import com.cylara.auth.domain.useCase.ReplaceDeviceUseCase
import com.cylara.auth.domain.useCase.RequestOtpUseCase
import dagger.Module
import dagger.Provides

@Module
class AuthUseCaseModule {

    /**
     * Each repository-based provider passes its AuthRepository parameter straight into the
     * constructor, so every use case shares whatever repository binding the component resolves.
     */
    @Provides
    fun provideWelcomeImageSliderUseCase(authRepository: AuthRepository): AuthWelcomeImageSliderUseCase =
        AuthWelcomeImageSliderUseCase(authRepository)


    @Provides
    fun provideWelcomeImageUseCase(authRepository: AuthRepository): AuthWelcomeImageUseCase =
        AuthWelcomeImageUseCase(authRepository)

    @Provides
    fun provideChangePasswordUseCase(authRepository: AuthRepository): ChangePasswordUseCase =
        ChangePasswordUseCase(authRepository)

    @Provides
    fun provideConfirmOtpPasswordUseCase(authRepository: AuthRepository): ConfirmOtpPasswordUseCase =
        ConfirmOtpPasswordUseCase(authRepository)

    @Provides
    fun provideConfirmOtpUseCase(authRepository: AuthRepository): ConfirmOtpUseCase =
        ConfirmOtpUseCase(authRepository)

    @Provides
    fun provideDeviceListUseCase(authRepository: AuthRepository): DeviceListUseCase =
        DeviceListUseCase(authRepository)

    /**
     * Despite its name, this provider supplies a DeviceReplaceDialog from the presentation package
     * rather than a use case, and it needs no repository.
     */
    @Provides
    fun provideDefaultUseCase(): DeviceReplaceDialog =
        DeviceReplaceDialog()

    @Provides
    fun provideReplaceDeviceUseCase(authRepository: AuthRepository): ReplaceDeviceUseCase =
        ReplaceDeviceUseCase(authRepository)

    @Provides
    fun provideRequestOtpUseCase(authRepository: AuthRepository): RequestOtpUseCase =
        RequestOtpUseCase(authRepository)
}
