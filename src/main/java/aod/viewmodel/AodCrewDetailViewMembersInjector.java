/*
 * Sets the viewModelFactory field of an AodCrewDetailView through Dagger's MembersInjector
 * contract: create wraps a Provider, and each injectMembers call asks that provider for a
 * ViewModelFactory and writes it into the view's field.
 */
package aod.viewmodel;

import dagger.MembersInjector;

import viewmodel.ViewModelFactory;

import com.cylara.aod.presentation.detail.AodCrewDetailView;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class AodCrewDetailViewMembersInjector implements MembersInjector<AodCrewDetailView> {
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AodCrewDetailViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AodCrewDetailView> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new AodCrewDetailViewMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AodCrewDetailView instance) {
        // Calls get() on every injection, so whether views share one factory depends on how the
        // provider is scoped.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.cylara.aod.presentation.detail.AodCrewDetailView.viewModelFactory")
    public static void injectViewModelFactory(AodCrewDetailView instance,
            ViewModelFactory viewModelFactory) {
        // A direct assignment, so the target field cannot be private; the static form lets a
        // caller set a chosen factory without any Provider.
        instance.viewModelFactory = viewModelFactory;
    }
}
