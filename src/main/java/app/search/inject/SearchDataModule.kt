/*
 * Supplies SearchRepository as a SearchRepositoryImpl built from both search data sources.
 */
package app.search.inject

import com.cylara.search.data.SearchRepositoryImpl
import com.cylara.search.data.dataSource.local.SearchLocalDataSource
import com.cylara.search.data.dataSource.remote.SearchRemoteDataSource
import com.cylara.search.domain.SearchRepository
import dagger.Module
import dagger.Provides

@Module
class SearchDataModule {
    /**
     * Unscoped, so each request builds a new repository. Arguments go remote first and local
     * second, the reverse of the parameter order.
     */
    @Provides
    fun provideSearchRepository(
        searchLocalDataSource: SearchLocalDataSource,
        searchRemoteDataSource: SearchRemoteDataSource
    ): SearchRepository {
        return SearchRepositoryImpl(searchRemoteDataSource, searchLocalDataSource)
    }
}
