/*
 * Supplies each search use case by wrapping the injected SearchRepository. The seven methods
 * differ only in the class they construct, and none carries a scope, so every request builds a new
 * use case.
 */
package app.search.inject

import com.cylara.search.domain.SearchRepository
import com.cylara.search.domain.useCase.GetRecentSearchedUseCase
import com.cylara.search.domain.useCase.SearchAddRecentUseCase
import com.cylara.search.domain.useCase.SearchAddRecordUseCase
import com.cylara.search.domain.useCase.SearchAddReminderUseCase
import com.cylara.search.domain.useCase.SearchDeleteRecentUseCase
import com.cylara.search.domain.useCase.SearchSuggestionsUseCase
import com.cylara.search.domain.useCase.SearchUseCase
import dagger.Module
import dagger.Provides

@Module
class SearchUseCaseModule {
    /**
     * The return type is inferred from the constructor call, and it is the type this binding is
     * keyed by.
     */
    @Provides
    fun provideSearchUseCase(repository: SearchRepository) = SearchUseCase(repository)

    @Provides
    fun provideAddRecordUseCase(repository: SearchRepository) = SearchAddRecordUseCase(repository)

    @Provides
    fun provideAddReminderUseCase(repository: SearchRepository) = SearchAddReminderUseCase(repository)

    /**
     * The SearchDeleteRecentUseCase it returns is what SearchViewModelFactoryImpl_Factory stores
     * as its clear-recent provider.
     */
    @Provides
    fun provideDeleteRecentUseCase(repository: SearchRepository) = SearchDeleteRecentUseCase(repository)

    @Provides
    fun provideAddRecentUseCase(repository: SearchRepository) = SearchAddRecentUseCase(repository)

    @Provides
    fun provideGetRecentSearchedUseCase(repository: SearchRepository) = GetRecentSearchedUseCase(repository)

    @Provides
    fun provideSuggestionsUseCase(repository: SearchRepository) = SearchSuggestionsUseCase(repository)
}
