/*
 * Dagger module that binds each live data source interface to its implementation and builds the
 * LiveRepository from the remote and local sources. No provider is scoped, so Dagger calls it on
 * every request and each injection gets fresh instances.
 */
package app.di2

import com.cylara.live.data.LiveRepositoryImpl
import com.cylara.live.data.dataSource.local.LiveLocalDataSource
import com.cylara.live.data.dataSource.local.LiveLocalDataSourceImpl
import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSource
import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSourceImpl
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSourceImpl
import com.cylara.live.domain.LiveRepository
import dagger.Module
import dagger.Provides

@Module
class LiveModule {
    @Provides
    fun provideCommentingRemoteDataSource(): CommentingRemoteDataSource {
        return CommentingRemoteDataSourceImpl()
    }

    @Provides
    fun provideLiveLocalDataSource(): LiveLocalDataSource {
        return LiveLocalDataSourceImpl()
    }

    @Provides
    fun provideLiveRemoteDataSource(): LiveRemoteDataSource {
        return LiveRemoteDataSourceImpl()
    }

    /**
     * Dagger fills both parameters from the providers above; the commenting source takes no part
     * in the repository.
     */
    @Provides
    fun provideLiveRepository(
        liveRemoteDataSource: LiveRemoteDataSource,
        liveLocalDataSource: LiveLocalDataSource
    ): LiveRepository {
        return LiveRepositoryImpl(liveRemoteDataSource, liveLocalDataSource)
    }
}
