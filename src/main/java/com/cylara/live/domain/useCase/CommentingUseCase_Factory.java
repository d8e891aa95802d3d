/*
 * Builds CommentingUseCase objects for Dagger. Unlike the sibling factories, it depends on a
 * CommentingRemoteDataSource rather than a LiveRepository. get() takes a data source from the
 * provider and passes it to newInstance, which calls the constructor. Each call creates a new use
 * case; none is cached.
 */
package com.cylara.live.domain.useCase;

import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentingUseCase_Factory implements Factory<CommentingUseCase> {

    /**
     * Resolved at each get(), not at construction.
     */
    private final Provider<CommentingRemoteDataSource> commentingRemoteDataSourceProvider;

    public CommentingUseCase_Factory(Provider<CommentingRemoteDataSource> commentingRemoteDataSourceProvider) {
        this.commentingRemoteDataSourceProvider = commentingRemoteDataSourceProvider;
    }

    public static CommentingUseCase_Factory create(
            Provider<CommentingRemoteDataSource> commentingRemoteDataSourceProvider) {
        return new CommentingUseCase_Factory(commentingRemoteDataSourceProvider);
    }

    /**
     * Lets callers build the use case from an existing data source without a provider.
     */
    public static CommentingUseCase newInstance(CommentingRemoteDataSource commentingRemoteDataSource) {
        return new CommentingUseCase(commentingRemoteDataSource);
    }

    @Override
    public CommentingUseCase get() {
        return newInstance(commentingRemoteDataSourceProvider.get());
    }
}
