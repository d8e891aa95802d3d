/*
 * Dagger component for the player feature, built with a fresh PlayerDataModule and wired into a
 * chain of providers. The remote data source and repository sit in DoubleCheck providers. Each
 * component instance therefore creates at most one of each, and every player, use case and view
 * model shares that repository. Only the music player is likewise cached per component. The video,
 * Exo and live-discovery players and the player view model are constructed anew on each request.
 */
package com.cylara.player.di;

import app.player.AdvancedPlayer;

import player.PlayerExo;
import player.PlayerExoConfig;
import player.PlayerHuawei;
import player.PlayerHuawei_Factory;
import player.PlayerViewModelFactory;

import player.presentation.play.PlayerViewModel;
import player.presentation.play.PlayerViewModel_Factory;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.player.data.remote.PlayerRemoteDataSource;
import com.cylara.player.domain.PlayerRepository;
import com.cylara.player.domain.heartbeat.HeartBeatUseCase;
import com.cylara.player.domain.heartbeat.HeartBeatUseCase_Factory;
import com.cylara.player.domain.playRecord.PlayRecordUseCase;
import com.cylara.player.domain.playRecord.PlayRecordUseCase_Factory;
import com.cylara.player.presentation.MusicPlayerService;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

@DaggerGenerated
public final class DaggerPlayerComponent {
  private DaggerPlayerComponent() {}

  public static PlayerComponent.Builder builder() {
    return new Builder();
  }

  public static PlayerComponent create() {
    return new Builder().build();
  }

  public static final class PlayerComponentImpl implements PlayerComponent {
    private final PlayerComponentImpl playerComponentImpl = this;

    private Provider<PlayerHuawei> playerHuaweiProvider;

    private Provider<PlayerRemoteDataSource> providePlayerRemoteDataSourceProvider;

    private Provider<PlayerRepository> providePlayerRepositoryProvider;

    private Provider<HeartBeatUseCase> heartBeatUseCaseProvider;

    private Provider<PlayRecordUseCase> playRecordUseCaseProvider;

    private Provider<AdvancedPlayer> provideMusicPlayerProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private PlayerComponentImpl(PlayerDataModule playerDataModuleParam) {

      initialize(playerDataModuleParam);
    }

    /**
     * Order matters: each provider captures the ones built before it. The remote data source must
     * exist before the repository, and the repository before the use cases, players and view
     * model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerDataModule playerDataModuleParam) {
      // DoubleCheck memoizes the first result with double-checked locking, giving the PlayerScope
      // single-instance behaviour.
      this.providePlayerRemoteDataSourceProvider = DoubleCheck.provider(PlayerDataModule_ProvidePlayerRemoteDataSourceFactory.create(playerDataModuleParam));
      this.providePlayerRepositoryProvider = DoubleCheck.provider(PlayerDataModule_ProvidePlayerRepositoryFactory.create(playerDataModuleParam, providePlayerRemoteDataSourceProvider));
      this.heartBeatUseCaseProvider = HeartBeatUseCase_Factory.create(providePlayerRepositoryProvider);
      this.playRecordUseCaseProvider = PlayRecordUseCase_Factory.create(providePlayerRepositoryProvider);
      this.playerHuaweiProvider = new PlayerHuawei_Factory(providePlayerRepositoryProvider, heartBeatUseCaseProvider, playRecordUseCaseProvider);
      // Wrapping the unscoped PlayerHuawei factory makes the music player one shared PlayerHuawei
      // per component; the raw cast widens it to Provider<AdvancedPlayer>.
      this.provideMusicPlayerProvider = DoubleCheck.provider((Provider) playerHuaweiProvider);
      this.playerViewModelProvider = new PlayerViewModel_Factory(providePlayerRepositoryProvider);
    }

    @Override
    public PlayerRepository exposePlayerRepository() {
      return providePlayerRepositoryProvider.get();
    }

    @Override
    public AdvancedPlayer exposeVideoPlayer() {
      // Builds a new PlayerHuawei on each call, separate from the cached music player instance.
      return playerHuawei();
    }

    @Override
    public AdvancedPlayer exposeExoVideoPlayer() {
      // Exo and live-discovery requests both get a new PlayerExo on each call.
      return playerExo();
    }

    @Override
    public AdvancedPlayer exposeMusicPlayer() {
      return provideMusicPlayerProvider.get();
    }

    @Override
    public AdvancedPlayer exposeLiveDiscoveryPlayer() {
      return playerExo();
    }

    @Override
    public void inject(MusicPlayerService musicPlayerService) {
      injectMusicPlayerService(musicPlayerService);
    }

    @Override
    public PlayerViewModelFactory exposeViewModelFactory() {
      // Returns a new factory on each call, but its map holds the shared view-model provider, so
      // all these factories behave alike.
      return new PlayerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public PlayerViewModel exposePlayerViewModel() {
      return new PlayerViewModel(providePlayerRepositoryProvider.get());
    }

    private MusicPlayerService injectMusicPlayerService(MusicPlayerService instance) {
      // Field injection hands the service the same cached music player that exposeMusicPlayer
      // returns.
      instance.player = provideMusicPlayerProvider.get();
      return instance;
    }

    private HeartBeatUseCase heartBeatUseCase() {
      return new HeartBeatUseCase(providePlayerRepositoryProvider.get());
    }

    private PlayRecordUseCase playRecordUseCase() {
      return new PlayRecordUseCase(providePlayerRepositoryProvider.get());
    }

    private PlayerExo playerExo() {
      // Each PlayerExo gets its own use case instances but the one shared repository.
      return new PlayerExo(providePlayerRepositoryProvider.get(), heartBeatUseCase(), playRecordUseCase(), new PlayerExoConfig(0));
    }

    private PlayerHuawei playerHuawei() {
      return new PlayerHuawei(providePlayerRepositoryProvider.get(), heartBeatUseCase(), playRecordUseCase());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single-entry map keyed by PlayerViewModel.class; the raw cast lets the typed provider
      // stand in as Provider<ViewModel>.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PlayerViewModel.class, (Provider) playerViewModelProvider);
    }
  }

  public static final class Builder implements PlayerComponent.Builder {
    private Builder() {
    }

    @Override
    public PlayerComponent build() {
      // Each build() creates a new module and component, so the cached repository and music player
      // are per component, not global.
      return new PlayerComponentImpl(new PlayerDataModule());
    }
  }
}
