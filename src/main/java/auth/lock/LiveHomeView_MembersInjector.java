/*
 * Dagger members injector that fills three fields of a LiveHomeView: a ViewModelFactory, a
 * PlayerViewModelFactory, and an AdvancedPlayer bound under VideoPlayerQualifier. create and the
 * constructor only store the three providers. injectMembers asks each provider for a value and
 * passes it to a static setter that writes the field directly, so the target fields must be
 * reachable from this package.
 */
package auth.lock;

import dagger.MembersInjector;

import player.PlayerViewModelFactory;

import app.player.AdvancedPlayer;

import viewmodel.ViewModelFactory;

import com.cylara.live.presentation.home.LiveHomeView;
import com.cylara.player.di.quialifier.VideoPlayerQualifier;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.cylara.player.di.quialifier.VideoPlayerQualifier")
public final class LiveHomeView_MembersInjector implements MembersInjector<LiveHomeView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<PlayerViewModelFactory> playerViewModelFactoryProvider;

  public final Provider<AdvancedPlayer> videoPlayerProvider;

  public LiveHomeView_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider,
      Provider<AdvancedPlayer> videoPlayerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
    this.videoPlayerProvider = videoPlayerProvider;
  }

  public static MembersInjector<LiveHomeView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider,
      Provider<AdvancedPlayer> videoPlayerProvider) {
    return new LiveHomeView_MembersInjector(viewModelFactoryProvider, playerViewModelFactoryProvider, videoPlayerProvider);
  }

  @Override
  public void injectMembers(LiveHomeView instance) {
    // Each provider is asked once per call, and no setter reads another field, so this order
    // matters only if a provider has side effects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayerViewModelFactory(instance, playerViewModelFactoryProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
  }

  /**
   * Static so other generated code can set this one field without building this injector.
   */
  @InjectedFieldSignature("com.cylara.live.presentation.home.LiveHomeView.viewModelFactory")
  public static void injectViewModelFactory(LiveHomeView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.live.presentation.home.LiveHomeView.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(LiveHomeView instance,
      PlayerViewModelFactory playerViewModelFactory) {
    instance.playerViewModelFactory = playerViewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.live.presentation.home.LiveHomeView.videoPlayer")
  @VideoPlayerQualifier
  public static void injectVideoPlayer(LiveHomeView instance, AdvancedPlayer videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }
}
