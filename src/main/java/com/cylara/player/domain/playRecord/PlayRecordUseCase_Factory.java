/*
 * Supplies PlayRecordUseCase objects to the injector by resolving a PlayerRepository from its
 * provider and passing it to the use case constructor.
 */
package com.cylara.player.domain.playRecord;

import com.cylara.player.domain.PlayerRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayRecordUseCase_Factory implements Factory<PlayRecordUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public PlayRecordUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public PlayRecordUseCase get() {
    // Each get call builds a new use case, so sharing one instance has to come from scoping
    // elsewhere.
    return newInstance(playerRepositoryProvider.get());
  }

  public static PlayRecordUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new PlayRecordUseCase_Factory(playerRepositoryProvider);
  }

  /**
   * A static path that needs only the repository, so it skips the provider entirely.
   */
  public static PlayRecordUseCase newInstance(PlayerRepository playerRepository) {
    return new PlayRecordUseCase(playerRepository);
  }
}
