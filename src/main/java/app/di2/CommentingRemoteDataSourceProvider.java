/*
 * Builds the commenting remote data source. Every call, whether through get(), the typed getter or
 * the static method, constructs a new CommentingRemoteDataSourceImpl, and the LiveModule is only
 * checked for null.
 */
package app.di2;

import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSource;
import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSourceImpl;

import java.util.Objects;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class CommentingRemoteDataSourceProvider implements dagger.internal.Factory {
    public final LiveModule dependency;

    public CommentingRemoteDataSourceProvider(LiveModule dependency) {
        this.dependency = dependency;
    }

    public static CommentingRemoteDataSourceProvider create(LiveModule liveModule) {
        return new CommentingRemoteDataSourceProvider(liveModule);
    }

    public static CommentingRemoteDataSource provideCommentingRemoteDataSource(LiveModule liveModule) {
        // The module only has to be present; the data source needs nothing from it.
        Objects.requireNonNull(liveModule);
        return new CommentingRemoteDataSourceImpl();
    }

    public CommentingRemoteDataSource getCommentingRemoteDataSource() {
        return provideCommentingRemoteDataSource(dependency);
    }

    /**
     * Implements the raw Factory type, so the result is typed Object and a caller must cast it.
     * getCommentingRemoteDataSource gives the same value already typed.
     */
    @java.lang.Override()
    public Object get() {
        return provideCommentingRemoteDataSource(dependency);
    }
}
