/*
 * Dagger members injector that fills the viewModelFactory field of a GameListFragment that already
 * exists. injectMembers takes one GamificationViewModelFactory from the provider and writes it to
 * the fragment through the static injectViewModelFactory, whose InjectedFieldSignature names the
 * target field.
 */
package app.gamelist;

import app.viewmodel.GamificationViewModelFactory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class GamesListFragmentMembersInjector implements MembersInjector<GameListFragment> {
    public final Provider<GamificationViewModelFactory> viewModelProvider;

    public GamesListFragmentMembersInjector(Provider<GamificationViewModelFactory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(GameListFragment gameListFragment) {
        // Until this call runs, the fragment has no factory from this injector. Each call reads
        // the provider again and overwrites the field.
        injectViewModelFactory(gameListFragment, this.viewModelProvider.get());
    }

    public static MembersInjector<GameListFragment> create(Provider<GamificationViewModelFactory> viewModelProvider) {
        return new GamesListFragmentMembersInjector(viewModelProvider);
    }

    @InjectedFieldSignature("com.cylara.gamification.gamelist.GamesListFragment.viewModelFactory")
    public static void injectViewModelFactory(GameListFragment instance, GamificationViewModelFactory viewModelFactory) {
        // Assigns the field directly, so viewModelFactory on GameListFragment must stay non-final
        // and accessible from this package; otherwise this line no longer compiles.
        instance.viewModelFactory = viewModelFactory;
    }
}
