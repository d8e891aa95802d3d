/*
 * Dagger factory for WelcomeLocalDataSource: get, provide and the static provider each construct a
 * new WelcomeLocalDataSourceImpl, so separate calls never share an instance.
 */
package app.auth.di;

import com.cylara.auth.data.local.WelcomeLocalDataSource;
import com.cylara.auth.data.local.WelcomeLocalDataSourceImpl;

import java.util.Objects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeLocalDataSourceFactory implements Factory<WelcomeLocalDataSource> {
  public final AuthDataModule module;

  public WelcomeLocalDataSourceFactory(AuthDataModule module) {
    this.module = module;
  }

  @Override
  public WelcomeLocalDataSource get() {
    return provideWelcomeLocalDataSource(module);
  }

  /**
   * Gives the same result as get.
   */
  public WelcomeLocalDataSource provide() {
    return provideWelcomeLocalDataSource(module);
  }

  public static WelcomeLocalDataSourceFactory create(AuthDataModule module) {
    return new WelcomeLocalDataSourceFactory(module);
  }

  public static WelcomeLocalDataSource provideWelcomeLocalDataSource(AuthDataModule instance) {
    // Throws NullPointerException for a null module before constructing anything.
    Objects.requireNonNull(instance);
    return new WelcomeLocalDataSourceImpl();
  }
}
