/*
 * Dagger members injector that fills GamificationHomeFragment's viewModelFactory field from a
 * provider.
 */
package app.gamification2;

import app.viewmodel.GamificationViewModelFactory;

import com.cylara.gamification.home.GamificationHomeFragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GamificationHomeFragment_MembersInjector implements MembersInjector<GamificationHomeFragment> {
    /**
     * Queried on every injectMembers call, so how long each value lives is decided by the binding
     * behind this provider, not here.
     */
    public final Provider<GamificationViewModelFactory> viewModelFactoryProvider;

    public GamificationHomeFragment_MembersInjector(Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GamificationHomeFragment> create(
            Provider<GamificationViewModelFactory> viewModelFactoryProvider) {
        return new GamificationHomeFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GamificationHomeFragment instance) {
        // Each call fetches a value with get() and writes it straight into the fragment's field.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so generated components can inject a value they already hold; the signature
     * annotation names the field this writes.
     */
    @InjectedFieldSignature("com.cylara.gamification.home.GamificationHomeFragment.viewModelFactory")
    public static void injectViewModelFactory(GamificationHomeFragment instance,
            GamificationViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
