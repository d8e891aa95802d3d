/*
 * Dagger injector for VodEpisodeView that assigns playerViewModelFactory and viewModelFactory from
 * two providers. Unlike the VodDetailView injector, its constructor and create take the player
 * provider first. injectMembers also fills the player field before the view model field.
 */
package app.vod.di;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import player.PlayerViewModelFactory;

import com.cylara.vod.presentation.detail.VodEpisodeView;

import javax.inject.Provider;

import vod.viewmodel.VodViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
public final class VodEpisodeView_MembersInjector implements MembersInjector<VodEpisodeView> {
  public final Provider<PlayerViewModelFactory> playerViewModelFactory;

  public final Provider<VodViewModelFactory> viewModelFactory;

  public VodEpisodeView_MembersInjector(Provider<PlayerViewModelFactory> playerViewModelFactory,
      Provider<VodViewModelFactory> viewModelFactory) {
    this.playerViewModelFactory = playerViewModelFactory;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(VodEpisodeView instance) {
    // Each call asks both providers again, so a second injection fetches new values from both.
    injectPlayerViewModelFactory(instance, playerViewModelFactory.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  public static MembersInjector<VodEpisodeView> create(
      Provider<PlayerViewModelFactory> playerViewModelFactory,
      Provider<VodViewModelFactory> viewModelFactory) {
    // Swapping these arguments would not compile, since the two providers have different types.
    return new VodEpisodeView_MembersInjector(playerViewModelFactory, viewModelFactory);
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.detail.VodEpisodeView.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(VodEpisodeView instance,
      PlayerViewModelFactory playerViewModelFactory) {
    instance.playerViewModelFactory = playerViewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.detail.VodEpisodeView.viewModelFactory")
  public static void injectViewModelFactory(VodEpisodeView instance,
      VodViewModelFactory viewModelFactory) {
    // This is a direct public field write; the static form lets each field be set independently of
    // injectMembers.
    instance.viewModelFactory = viewModelFactory;
  }
}
