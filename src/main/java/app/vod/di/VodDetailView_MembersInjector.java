/*
 * Dagger injector for VodDetailView that sets two fields, vodViewModelFactory and
 * playerViewModelFactory, from their providers. injectMembers fetches the vod factory first and
 * then the player factory. Each value is assigned through its own static helper, so the two fields
 * can also be set one at a time.
 */
package app.vod.di;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import player.PlayerViewModelFactory;

import com.cylara.vod.presentation.detail.VodDetailView;

import javax.inject.Provider;

import vod.viewmodel.VodViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class VodDetailView_MembersInjector implements MembersInjector<VodDetailView> {
  public final Provider<VodViewModelFactory> vodViewModelFactory;

  public final Provider<PlayerViewModelFactory> playerViewModelFactory;

  public VodDetailView_MembersInjector(Provider<VodViewModelFactory> vodViewModelFactory,
      Provider<PlayerViewModelFactory> playerViewModelFactory) {
    this.vodViewModelFactory = vodViewModelFactory;
    this.playerViewModelFactory = playerViewModelFactory;
  }

  @Override
  public void injectMembers(VodDetailView instance) {
    // Both providers are read at injection time, once each, so a repeated injection gets whatever
    // each provider returns then.
    injectVodViewModelFactory(instance, vodViewModelFactory.get());
    injectPlayerViewModelFactory(instance, playerViewModelFactory.get());
  }

  public static MembersInjector<VodDetailView> create(
      Provider<VodViewModelFactory> vodViewModelFactory,
      Provider<PlayerViewModelFactory> playerViewModelFactory) {
    // Same as the constructor; the argument order is the vod factory provider, then the player
    // factory provider.
    return new VodDetailView_MembersInjector(vodViewModelFactory, playerViewModelFactory);
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.detail.VodDetailView.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(VodDetailView instance,
      PlayerViewModelFactory playerViewModelFactory) {
    // These are plain field assignments into another package, which requires both target fields to
    // be public.
    instance.playerViewModelFactory = playerViewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.detail.VodDetailView.vodViewModelFactory")
  public static void injectVodViewModelFactory(VodDetailView instance,
      VodViewModelFactory vodViewModelFactory) {
    instance.vodViewModelFactory = vodViewModelFactory;
  }
}
