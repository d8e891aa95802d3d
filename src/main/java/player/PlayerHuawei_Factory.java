/*
 * Dagger factory for PlayerHuawei: it keeps providers of the repository and the two use cases.
 * Each get() takes one value from each provider and builds a new player through newInstance(), so
 * this factory never shares a player between calls.
 */
package player;

import com.cylara.player.domain.PlayerRepository;
import com.cylara.player.domain.heartbeat.HeartBeatUseCase;
import com.cylara.player.domain.playRecord.PlayRecordUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlayerHuawei_Factory implements Factory<PlayerHuawei> {
  private final Provider<PlayerRepository> repositoryProvider;

  private final Provider<HeartBeatUseCase> heartBeatUseCaseProvider;

  private final Provider<PlayRecordUseCase> playRecordUseCaseProvider;

  public PlayerHuawei_Factory(Provider<PlayerRepository> repositoryProvider,
      Provider<HeartBeatUseCase> heartBeatUseCaseProvider,
      Provider<PlayRecordUseCase> playRecordUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.heartBeatUseCaseProvider = heartBeatUseCaseProvider;
    this.playRecordUseCaseProvider = playRecordUseCaseProvider;
  }

  @Override
  public PlayerHuawei get() {
    // The providers are read in the order of PlayerHuawei's constructor parameters.
    return newInstance(repositoryProvider.get(), heartBeatUseCaseProvider.get(), playRecordUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on each call.
   */
  public static PlayerHuawei_Factory create(Provider<PlayerRepository> repositoryProvider,
      Provider<HeartBeatUseCase> heartBeatUseCaseProvider,
      Provider<PlayRecordUseCase> playRecordUseCaseProvider) {
    return new PlayerHuawei_Factory(repositoryProvider, heartBeatUseCaseProvider, playRecordUseCaseProvider);
  }

  /**
   * Builds a player from values that are already resolved, without touching the providers.
   */
  public static PlayerHuawei newInstance(PlayerRepository repository,
      HeartBeatUseCase heartBeatUseCase, PlayRecordUseCase playRecordUseCase) {
    return new PlayerHuawei(repository, heartBeatUseCase, playRecordUseCase);
  }
}
