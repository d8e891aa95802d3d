/*
 * Dagger members injector that sets the viewModelFactory field of a LiveHomeChannelView.
 * injectMembers reads the provider once per call and passes the result to the public static
 * setter. The setter can also be called on its own with a factory already in hand.
 */
package app.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class LiveHomeChannelViewMembersInjector implements MembersInjector<LiveHomeChannelView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LiveHomeChannelViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LiveHomeChannelView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LiveHomeChannelViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveHomeChannelView instance) {
    // The provider is read here, not in the constructor, so each injected view gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.live.presentation.channel.LiveHomeChannelView.viewModelFactory")
  public static void injectViewModelFactory(LiveHomeChannelView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
