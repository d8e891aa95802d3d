/*
 * Fills the viewModelFactory field of an existing VodHomeView: injectMembers resolves a
 * VodViewModelFactory from the held provider and hands it to the static writer.
 */
package app.vod.presentation;

import com.cylara.vod.presentation.home.VodHomeView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import vod.viewmodel.VodViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class VodHomeView_MembersInjector implements MembersInjector<VodHomeView> {
  public final Provider<VodViewModelFactory> viewModelFactoryProvider;

  public VodHomeView_MembersInjector(
      Provider<VodViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VodHomeView> create(
      Provider<VodViewModelFactory> viewModelFactoryProvider) {
    return new VodHomeView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VodHomeView instance) {
    // Resolves on every call, so injecting the same view twice may assign a different factory,
    // depending on the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the target field; the direct cross-package write requires that field to
   * be public.
   */
  @InjectedFieldSignature("com.cylara.vod.presentation.home.VodHomeView.viewModelFactory")
  public static void injectViewModelFactory(VodHomeView instance,
      VodViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
