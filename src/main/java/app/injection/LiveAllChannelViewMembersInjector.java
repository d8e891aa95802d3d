/*
 * Dagger members injector that fills the viewModelFactory field of a LiveAllChannelView.
 * injectMembers asks the provider for a value on every call and gives it to the static setter. The
 * setter is public and static, so code that already holds a factory can set the field without
 * going through a provider.
 */
package app.injection;

import com.cylara.live.presentation.channel.LiveAllChannelView;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class LiveAllChannelViewMembersInjector implements MembersInjector<LiveAllChannelView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LiveAllChannelViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LiveAllChannelView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LiveAllChannelViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveAllChannelView instance) {
    // get() is called at injection time, not at construction, so the provider decides whether
    // views share one factory or each gets a new one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.live.presentation.channel.LiveAllChannelView.viewModelFactory")
  public static void injectViewModelFactory(LiveAllChannelView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
