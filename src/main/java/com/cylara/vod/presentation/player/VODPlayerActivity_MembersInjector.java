/*
 * Fills the four injectable fields of a VODPlayerActivity. These are two AdvancedPlayer instances
 * kept apart by the ExoVideoPlayer and MusicPlayer qualifiers, the VOD view-model factory and the
 * player view-model factory. create or the constructor stores one Provider per field.
 * injectMembers then asks each provider for a value in a fixed order (video player, music player,
 * VOD factory, player factory) and assigns it through the matching static inject method. Each
 * static method can also be called alone to set one field.
 */
package com.cylara.vod.presentation.player;

import app.player.AdvancedPlayer;

import com.cylara.player.di.quialifier.ExoVideoPlayerQualifier;
import com.cylara.player.di.quialifier.MusicPlayerQualifier;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import player.PlayerViewModelFactory;

import vod.viewmodel.VodViewModelFactory;

@DaggerGenerated
@QualifierMetadata({
    "com.cylara.player.di.quialifier.ExoVideoPlayerQualifier",
    "com.cylara.player.di.quialifier.MusicPlayerQualifier"
})
public final class VODPlayerActivity_MembersInjector implements MembersInjector<VODPlayerActivity> {
  // Both player providers have the same type, so only the qualifiers keep them apart; swapping the
  // first two constructor arguments would swap the players without a type error.
  private final Provider<AdvancedPlayer> videoPlayerProvider;

  private final Provider<AdvancedPlayer> musicPlayerProvider;

  private final Provider<VodViewModelFactory> viewModelFactoryProvider;

  private final Provider<PlayerViewModelFactory> playerViewModelFactoryProvider;

  public VODPlayerActivity_MembersInjector(Provider<AdvancedPlayer> videoPlayerProvider,
      Provider<AdvancedPlayer> musicPlayerProvider,
      Provider<VodViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
    this.videoPlayerProvider = videoPlayerProvider;
    this.musicPlayerProvider = musicPlayerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
  }

  public static MembersInjector<VODPlayerActivity> create(
      Provider<AdvancedPlayer> videoPlayerProvider, Provider<AdvancedPlayer> musicPlayerProvider,
      Provider<VodViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
    return new VODPlayerActivity_MembersInjector(videoPlayerProvider, musicPlayerProvider,
        viewModelFactoryProvider, playerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VODPlayerActivity instance) {
    // Every get runs at injection time, so a binding that fails to provide surfaces here, before
    // the activity uses any field.
    injectVideoPlayer(instance, videoPlayerProvider.get());
    injectMusicPlayer(instance, musicPlayerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayerViewModelFactory(instance, playerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.player.VODPlayerActivity.videoPlayer")
  @ExoVideoPlayerQualifier
  public static void injectVideoPlayer(VODPlayerActivity instance, AdvancedPlayer videoPlayer) {
    // The field is written directly, so VODPlayerActivity must keep it non-private and reachable
    // from this package.
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.player.VODPlayerActivity.musicPlayer")
  @MusicPlayerQualifier
  public static void injectMusicPlayer(VODPlayerActivity instance, AdvancedPlayer musicPlayer) {
    instance.musicPlayer = musicPlayer;
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.player.VODPlayerActivity.viewModelFactory")
  public static void injectViewModelFactory(VODPlayerActivity instance,
      VodViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.vod.presentation.player.VODPlayerActivity.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(VODPlayerActivity instance,
      PlayerViewModelFactory playerViewModelFactory) {
    instance.playerViewModelFactory = playerViewModelFactory;
  }
}
