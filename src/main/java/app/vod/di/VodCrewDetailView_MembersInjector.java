/*
 * Dagger injector that fills the viewModelFactory field of a VodCrewDetailView. create wraps a
 * provider, and injectMembers fetches from it and assigns the value through the static
 * injectViewModelFactory, which can also be called directly.
 */
package app.vod.di;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.cylara.vod.presentation.detail.VodCrewDetailView;

import javax.inject.Provider;

import vod.viewmodel.VodViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class VodCrewDetailView_MembersInjector implements MembersInjector<VodCrewDetailView> {
  public final Provider<VodViewModelFactory> viewModelFactoryProvider;

  public VodCrewDetailView_MembersInjector(
      Provider<VodViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(VodCrewDetailView instance) {
    // The provider is queried anew on each injection rather than when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<VodCrewDetailView> create(
      Provider<VodViewModelFactory> viewModelFactoryProvider) {
    return new VodCrewDetailView_MembersInjector(viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.detail.VodCrewDetailView.viewModelFactory")
  public static void injectViewModelFactory(VodCrewDetailView instance,
      VodViewModelFactory viewModelFactory) {
    // This is a direct field write from another package, so the field must stay public.
    instance.viewModelFactory = viewModelFactory;
  }
}
