/*
 * Fills the viewModelFactory field of a LiveDiscoveryHomeFragment. injectMembers fetches a
 * LiveViewModelFactory from the provider each time it runs. It then passes it to the static
 * injectViewModelFactory, which does the single field assignment.
 */
package app.live.banner;

import dagger.MembersInjector;

import com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment;

import app.di2.LiveViewModelFactory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LiveDiscoveryHomeFragment_MembersInjector implements MembersInjector<LiveDiscoveryHomeFragment> {
  public final Provider<LiveViewModelFactory> viewModelFactoryProvider;

  public LiveDiscoveryHomeFragment_MembersInjector(
      Provider<LiveViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LiveDiscoveryHomeFragment> create(
      Provider<LiveViewModelFactory> viewModelFactoryProvider) {
    return new LiveDiscoveryHomeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveDiscoveryHomeFragment instance) {
    // The provider is called once per injection, so two fragments get whatever two separate get
    // calls return.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written below. That field lives in another package, so it
   * must be public for this assignment to compile.
   */
  @InjectedFieldSignature("com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment.viewModelFactory")
  public static void injectViewModelFactory(LiveDiscoveryHomeFragment instance,
      LiveViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
