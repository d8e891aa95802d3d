/*
 * Dagger members injector that sets the VodViewModelFactory field of an already constructed
 * VodFilterView. The provider given at construction or through create() supplies one factory each
 * time injectMembers runs. That value goes to the static setter, which can also be called on its
 * own.
 */
package app.vod.inject;

import com.cylara.vod.presentation.list.VodFilterView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import vod.viewmodel.VodViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class VodFilterView_MembersInjector implements MembersInjector<VodFilterView> {
  public final Provider<VodViewModelFactory> viewModelFactoryProvider;

  public VodFilterView_MembersInjector(Provider<VodViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VodFilterView> create(
      Provider<VodViewModelFactory> viewModelFactoryProvider) {
    return new VodFilterView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VodFilterView instance) {
    // The provider is asked once per injection, and the view receives no other fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.list.VodFilterView.viewModelFactory")
  public static void injectViewModelFactory(VodFilterView instance,
      VodViewModelFactory viewModelFactory) {
    // The field is written directly from another package, so it must stay public for this to
    // compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
