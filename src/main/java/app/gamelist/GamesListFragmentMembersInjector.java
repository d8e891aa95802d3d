package app.gamelist;

import app.viewmodel.GamificationViewModelFactory;

import javax.inject.Provider;

import di.Generated;
import di.InjectedField;
import di.InjectionMetadata;
import inject.MembersInjector;

@Generated
@InjectionMetadata
public final class GamesListFragmentMembersInjector implements MembersInjector<GameListFragment> {
    public final Provider<GamificationViewModelFactory> viewModelProvider;

    public GamesListFragmentMembersInjector(Provider<GamificationViewModelFactory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(GameListFragment gameListFragment) {
        injectViewModelFactory(gameListFragment, this.viewModelProvider.get());
    }

    public static MembersInjector<GameListFragment> create(Provider<GamificationViewModelFactory> viewModelProvider) {
        return new GamesListFragmentMembersInjector(viewModelProvider);
    }

    @InjectedField("com.cylara.gamification.gamelist.GamesListFragment.viewModelFactory")
    public static void injectViewModelFactory(GameListFragment instance, GamificationViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
