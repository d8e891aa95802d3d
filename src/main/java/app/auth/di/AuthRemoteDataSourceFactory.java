/*
 * Dagger factory for the remote auth data source. get, provide and the static provider each
 * construct a new AuthRemoteDataSourceImpl directly, so two calls yield two separate instances.
 */
package app.auth.di;

import com.cylara.auth.data.remote.AuthRemoteDataSource;
import com.cylara.auth.data.remote.AuthRemoteDataSourceImpl;

import java.util.Objects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRemoteDataSourceFactory implements Factory<AuthRemoteDataSource> {
  /**
   * Held so that get and provide can pass it to the static provider.
   */
  public final AuthDataModule module;

  public AuthRemoteDataSourceFactory(AuthDataModule module) {
    this.module = module;
  }

  @Override
  public AuthRemoteDataSource get() {
    return provideAuthRemoteDataSource(module);
  }

  public AuthRemoteDataSource provide() {
    return provideAuthRemoteDataSource(module);
  }

  public static AuthRemoteDataSourceFactory create(AuthDataModule module) {
    return new AuthRemoteDataSourceFactory(module);
  }

  public static AuthRemoteDataSource provideAuthRemoteDataSource(AuthDataModule instance) {
    // A null module throws NullPointerException here, before any instance is built.
    Objects.requireNonNull(instance);
    return new AuthRemoteDataSourceImpl();
  }
}
