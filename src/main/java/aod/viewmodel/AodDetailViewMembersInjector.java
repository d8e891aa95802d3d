/*
 * Fills two factory fields of an AodDetailView: aodViewModelFactory with a ViewModelFactory and
 * playerViewModelFactory with a PlayerViewModelFactory. injectMembers draws one instance from each
 * stored provider and hands it to the matching static inject method, which assigns the field
 * directly.
 */
package aod.viewmodel;

import dagger.MembersInjector;

import viewmodel.ViewModelFactory;

import com.cylara.aod.presentation.detail.AodDetailView;

import javax.inject.Provider;

import player.PlayerViewModelFactory;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class AodDetailViewMembersInjector implements MembersInjector<AodDetailView> {
    public final Provider<ViewModelFactory> aodViewModelFactoryProvider;

    public final Provider<PlayerViewModelFactory> playerViewModelFactoryProvider;

    public AodDetailViewMembersInjector(Provider<ViewModelFactory> aodViewModelFactoryProvider,
            Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
        this.aodViewModelFactoryProvider = aodViewModelFactoryProvider;
        this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
    }

    public static MembersInjector<AodDetailView> create(
            Provider<ViewModelFactory> aodViewModelFactoryProvider,
            Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
        return new AodDetailViewMembersInjector(aodViewModelFactoryProvider, playerViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AodDetailView instance) {
        // The AOD factory is fetched and assigned before the player factory. If the second
        // provider throws, the view is left with only the first field set.
        injectAodViewModelFactory(instance, aodViewModelFactoryProvider.get());
        injectPlayerViewModelFactory(instance, playerViewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.cylara.aod.presentation.detail.AodDetailView.aodViewModelFactory")
    public static void injectAodViewModelFactory(AodDetailView instance,
            ViewModelFactory aodViewModelFactory) {
        instance.aodViewModelFactory = aodViewModelFactory;
    }

    /**
     * Static, so a caller can set just the player factory on a view without going through
     * injectMembers.
     */
    @InjectedFieldSignature("com.cylara.aod.presentation.detail.AodDetailView.playerViewModelFactory")
    public static void injectPlayerViewModelFactory(AodDetailView instance,
            PlayerViewModelFactory playerViewModelFactory) {
        instance.playerViewModelFactory = playerViewModelFactory;
    }
}
