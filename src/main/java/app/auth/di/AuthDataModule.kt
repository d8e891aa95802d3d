/*
 * Dagger module for the auth data layer: each provider returns a new instance, and the repository
 * is built from the remote and welcome local data sources supplied by the other two providers.
 */
package app.auth.di

import com.cylara.auth.data.AuthRepositoryImpl
import com.cylara.auth.data.local.WelcomeLocalDataSource
import com.cylara.auth.data.local.WelcomeLocalDataSourceImpl
import com.cylara.auth.data.remote.AuthRemoteDataSource
import com.cylara.auth.data.remote.AuthRemoteDataSourceImpl
import com.cylara.auth.domain.AuthRepository
import dagger.Module
import dagger.Provides

@Module
class AuthDataModule {

    @Provides
    fun provideRemoteDataSource(): AuthRemoteDataSource = AuthRemoteDataSourceImpl()

    @Provides
    fun provideAuthRepository(
        authRemoteDataSource: AuthRemoteDataSource,
        welcomeLocalDataSource: WelcomeLocalDataSource
    ): AuthRepository {
        // No scope annotation is present, so each injection of the repository gets fresh data
        // sources.
        return AuthRepositoryImpl(authRemoteDataSource, welcomeLocalDataSource)
    }

    @Provides
    fun provideWelcomeLocalDataSource(): WelcomeLocalDataSource = WelcomeLocalDataSourceImpl()

}
