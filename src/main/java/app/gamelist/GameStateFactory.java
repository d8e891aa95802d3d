/*
 * Dagger factory that builds a GameListViewModel from two providers, one for a
 * GameListRemoteDataSource and one for a GetCopyrightStatusUseCase. get resolves both providers
 * and hands the results to newInstance, which passes them to the view model constructor in the
 * same order.
 */
package app.gamelist;

import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GameStateFactory implements Factory<GameListViewModel> {
    /**
     * Supplies the remote data source, which newInstance passes as the first constructor argument.
     */
    public final Provider<GameListRemoteDataSource> stateProvider;
    public final Provider<GetCopyrightStatusUseCase> copyrightUseCaseProvider;

    public GameStateFactory(Provider<GameListRemoteDataSource> stateProvider, Provider<GetCopyrightStatusUseCase> copyrightUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.copyrightUseCaseProvider = copyrightUseCaseProvider;
    }

    @Override
    public GameListViewModel get() {
        // The data source is resolved before the use case to match the constructor's parameter
        // order. A new view model is created on every call and none is retained here.
        return newInstance(this.stateProvider.get(), this.copyrightUseCaseProvider.get());
    }

    public static GameStateFactory create(Provider<GameListRemoteDataSource> stateProvider, Provider<GetCopyrightStatusUseCase> copyrightUseCaseProvider) {
        return new GameStateFactory(stateProvider, copyrightUseCaseProvider);
    }

    /**
     * Builds the view model directly from dependencies the caller already has, bypassing both
     * providers.
     */
    public static GameListViewModel newInstance(GameListRemoteDataSource state, GetCopyrightStatusUseCase copyrightUseCase) {
        return new GameListViewModel(state, copyrightUseCase);
    }
}
