/*
 * Dagger module that builds seven user-setting use cases, each from a UserSettingRepository bound
 * elsewhere in the graph, for example by UserSettingDataModule. Every provider passes that
 * injected repository straight to the use case constructor and adds no other dependency. None of
 * these providers is scoped, so each injection point receives a new use case object. Whether those
 * use cases share one repository depends on how the repository binding is scoped.
 */
package app.usersetting.di

import com.cylara.user.setting.domain.UserSettingRepository
import com.cylara.user.setting.domain.useCase.DeleteRecordedUseCase
import com.cylara.user.setting.domain.useCase.GetAboutUsUseCase
import com.cylara.user.setting.domain.useCase.GetFaqUseCase
import com.cylara.user.setting.domain.useCase.GetRecordedListUseCase
import com.cylara.user.setting.domain.useCase.GetTermsUseCase
import com.cylara.user.setting.domain.useCase.GetTransactionsUseCase
import com.cylara.user.setting.domain.useCase.LogoutUseCase
import dagger.Module
import dagger.Provides

@Module
class UserSettingUseCaseModule {

    /**
     * Dagger matches this provider by its return type, so only one provider for each use case type
     * may exist in the component.
     */
    @Provides
    fun provideDeleteRecordedUseCase(userSettingRepository: UserSettingRepository): DeleteRecordedUseCase {
        return DeleteRecordedUseCase(userSettingRepository)
    }

    @Provides
    fun provideGetAboutUsUseCase(userSettingRepository: UserSettingRepository): GetAboutUsUseCase {
        return GetAboutUsUseCase(userSettingRepository)
    }

    @Provides
    fun provideGetFaqUseCase(userSettingRepository: UserSettingRepository): GetFaqUseCase {
        return GetFaqUseCase(userSettingRepository)
    }

    @Provides
    fun provideGetRecordedListUseCase(userSettingRepository: UserSettingRepository): GetRecordedListUseCase {
        return GetRecordedListUseCase(userSettingRepository)
    }

    @Provides
    fun provideGetTermsUseCase(userSettingRepository: UserSettingRepository): GetTermsUseCase {
        return GetTermsUseCase(userSettingRepository)
    }

    @Provides
    fun provideGetTransactionsUseCase(userSettingRepository: UserSettingRepository): GetTransactionsUseCase {
        return GetTransactionsUseCase(userSettingRepository)
    }

    @Provides
    fun provideLogoutUseCase(userSettingRepository: UserSettingRepository): LogoutUseCase {
        return LogoutUseCase(userSettingRepository)
    }
}
