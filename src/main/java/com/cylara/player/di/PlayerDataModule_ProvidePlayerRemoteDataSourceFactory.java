/*
 * Dagger factory that obtains the PlayerRemoteDataSource by calling the PlayerDataModule's provide
 * method on each get(). The PlayerScope metadata marks the binding as scoped.
 * DaggerPlayerComponent wraps this factory in DoubleCheck, which collapses repeated get() calls
 * into a single instance.
 */
package com.cylara.player.di;

import com.cylara.player.data.remote.PlayerRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.cylara.player.di.PlayerScope")
public final class PlayerDataModule_ProvidePlayerRemoteDataSourceFactory implements Factory<PlayerRemoteDataSource> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerRemoteDataSourceFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public PlayerRemoteDataSource get() {
    return providePlayerRemoteDataSource(module);
  }

  public static PlayerDataModule_ProvidePlayerRemoteDataSourceFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerRemoteDataSourceFactory(module);
  }

  public static PlayerRemoteDataSource providePlayerRemoteDataSource(PlayerDataModule module) {
    // Throws NullPointerException if the module method returns null, since the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(module.providePlayerRemoteDataSource());
  }
}
