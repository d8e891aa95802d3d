package aod.viewmodel;

import O9.MembersInjector;

import app.viewmodel.factory.AuthService;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class AodEpisodeViewMembersInjector implements MembersInjector<AodEpisodeView> {
    public final Provider<AuthService> viewModelFactoryProvider;

    public AodEpisodeViewMembersInjector(Provider<AuthService> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AodEpisodeView> create(
            Provider<AuthService> viewModelFactoryProvider) {
        return new AodEpisodeViewMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AodEpisodeView instance) {
        // The provider is asked on every call, so its scope decides sharing.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * This string must name the target field; rename both together.
     */
    @InjectedFieldSignature("com.cylara.aod.presentation.detail.AodEpisodeView.viewModelFactory")
    public static void injectViewModelFactory(AodEpisodeView instance,
            AuthService viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
