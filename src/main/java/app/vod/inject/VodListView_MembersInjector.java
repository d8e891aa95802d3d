/*
 * Dagger members injector that sets the VodViewModelFactory field on an already constructed
 * VodListView. It works the same way as the filter-view injector. injectMembers gets one factory
 * from the held provider and passes it to the static setter, which callers may also use directly.
 */
package app.vod.inject;

import com.cylara.vod.presentation.list.VodListView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import vod.viewmodel.VodViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class VodListView_MembersInjector implements MembersInjector<VodListView> {
  public final Provider<VodViewModelFactory> viewModelFactoryProvider;

  public VodListView_MembersInjector(Provider<VodViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VodListView> create(
      Provider<VodViewModelFactory> viewModelFactoryProvider) {
    return new VodListView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VodListView instance) {
    // The provider is asked once per injection, and the view receives only this one field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.list.VodListView.viewModelFactory")
  public static void injectViewModelFactory(VodListView instance,
      VodViewModelFactory viewModelFactory) {
    // This is a direct cross-package field write, so the view's field must be public.
    instance.viewModelFactory = viewModelFactory;
  }
}
