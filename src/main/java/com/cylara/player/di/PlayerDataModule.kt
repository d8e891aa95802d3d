/*
 * Dagger module for the player data layer: it creates one PlayerRemoteDataSource per PlayerScope
 * component and passes it to a PlayerRepositoryImpl that is exposed only as PlayerRepository.
 */
package com.cylara.player.di

import com.cylara.player.data.PlayerRepositoryImpl
import com.cylara.player.data.remote.PlayerRemoteDataSource
import com.cylara.player.domain.PlayerRepository
import dagger.Module
import dagger.Provides

@Module
class PlayerDataModule {
    @Provides
    @PlayerScope
    fun providePlayerRemoteDataSource(): PlayerRemoteDataSource = PlayerRemoteDataSource()

    @Provides
    @PlayerScope
    fun providePlayerRepository(playerRemoteDataSource: PlayerRemoteDataSource): PlayerRepository =
        PlayerRepositoryImpl(playerRemoteDataSource)
}
