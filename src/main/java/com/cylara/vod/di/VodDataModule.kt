/*
 * Dagger module for the VOD data layer. It builds a VodRemoteDataSourceImpl with no arguments and
 * passes it to VodRepositoryImpl, which is exposed as VodRepository. Neither provider is scoped.
 */
package com.cylara.vod.di

import dagger.Module
import dagger.Provides

import com.cylara.vod.data.VodRepositoryImpl
import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource
import com.cylara.vod.data.dataSource.remote.VodRemoteDataSourceImpl
import com.cylara.vod.domain.VodRepository

@Module
class VodDataModule {

    @Provides
    fun provideVodRemoteDataSource(): VodRemoteDataSource = VodRemoteDataSourceImpl()

    @Provides
    fun provideVodRepository(vodRemoteDataSource: VodRemoteDataSource): VodRepository {
        return VodRepositoryImpl(vodRemoteDataSource)
    }
}
