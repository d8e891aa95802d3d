/*
 * Injects a ViewModelFactory into the viewModelFactory field of an AodEpisodeFragment in this same
 * package. injectMembers takes one factory from the stored provider per call and assigns it
 * through the static injectViewModelFactory.
 */
package aod.viewmodel;

import dagger.MembersInjector;

import viewmodel.ViewModelFactory;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class AodEpisodeViewMembersInjector implements MembersInjector<AodEpisodeFragment> {
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AodEpisodeViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AodEpisodeFragment> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new AodEpisodeViewMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AodEpisodeFragment instance) {
        // Each injection fetches a new value from the provider.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("aod.viewmodel.AodEpisodeFragment.viewModelFactory")
    public static void injectViewModelFactory(AodEpisodeFragment instance,
            ViewModelFactory viewModelFactory) {
        // The target class is in the same package, so the field only needs package-level
        // visibility for this assignment.
        instance.viewModelFactory = viewModelFactory;
    }
}
