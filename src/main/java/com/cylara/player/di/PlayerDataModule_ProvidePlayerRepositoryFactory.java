/*
 * Dagger factory producing a PlayerRepository from a PlayerDataModule and a remote data source
 * provider. Each get() first pulls a data source, then passes it to the module's provide method.
 * Caching of both values comes from whatever wraps the providers; in DaggerPlayerComponent that is
 * DoubleCheck, so one repository and one data source exist per component.
 */
package com.cylara.player.di;

import com.cylara.player.data.remote.PlayerRemoteDataSource;
import com.cylara.player.domain.PlayerRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.cylara.player.di.PlayerScope")
public final class PlayerDataModule_ProvidePlayerRepositoryFactory implements Factory<PlayerRepository> {
  private final PlayerDataModule module;

  private final Provider<PlayerRemoteDataSource> playerRemoteDataSourceProvider;

  public PlayerDataModule_ProvidePlayerRepositoryFactory(PlayerDataModule module,
      Provider<PlayerRemoteDataSource> playerRemoteDataSourceProvider) {
    this.module = module;
    this.playerRemoteDataSourceProvider = playerRemoteDataSourceProvider;
  }

  @Override
  public PlayerRepository get() {
    // The data source is fetched on every call, so an unscoped source provider would give each
    // repository its own source.
    return providePlayerRepository(module, playerRemoteDataSourceProvider.get());
  }

  public static PlayerDataModule_ProvidePlayerRepositoryFactory create(PlayerDataModule module,
      Provider<PlayerRemoteDataSource> playerRemoteDataSourceProvider) {
    return new PlayerDataModule_ProvidePlayerRepositoryFactory(module, playerRemoteDataSourceProvider);
  }

  public static PlayerRepository providePlayerRepository(PlayerDataModule module,
      PlayerRemoteDataSource playerRemoteDataSource) {
    // A null from the module triggers a NullPointerException here instead of a null repository
    // being injected.
    return Preconditions.checkNotNullFromProvides((PlayerRepository) module.providePlayerRepository(playerRemoteDataSource));
  }
}
