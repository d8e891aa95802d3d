/*
 * Builds HeartBeatUseCase instances for dependency injection by pulling a PlayerRepository from a
 * provider. The static newInstance lets code build the use case directly without going through a
 * provider.
 */
package com.cylara.player.domain.heartbeat;

import com.cylara.player.domain.PlayerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeartBeatUseCase_Factory implements Factory<HeartBeatUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public HeartBeatUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public HeartBeatUseCase get() {
    // The repository is fetched at each call and a fresh use case is built each time; whether the
    // repository is shared depends on how its provider is scoped.
    return newInstance(playerRepositoryProvider.get());
  }

  public static HeartBeatUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new HeartBeatUseCase_Factory(playerRepositoryProvider);
  }

  public static HeartBeatUseCase newInstance(PlayerRepository playerRepository) {
    return new HeartBeatUseCase(playerRepository);
  }
}
