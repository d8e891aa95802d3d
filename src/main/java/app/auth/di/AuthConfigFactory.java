/*
 * Dagger factory that supplies a DeviceReplaceDialog by calling provideDefaultUseCase on the held
 * AuthUseCaseModule. get and provide behave the same and cache nothing, so each call returns
 * whatever that module method returns.
 */
package app.auth.di;

import java.util.Objects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import auth.presentation.DeviceReplaceDialog;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthConfigFactory implements Factory<DeviceReplaceDialog> {
  public final AuthUseCaseModule module;

  public AuthConfigFactory(AuthUseCaseModule module) {
    this.module = module;
  }

  @Override
  public DeviceReplaceDialog get() {
    return provideAuthConfig(module);
  }

  public DeviceReplaceDialog provide() {
    return provideAuthConfig(module);
  }

  public static AuthConfigFactory create(AuthUseCaseModule module) {
    return new AuthConfigFactory(module);
  }

  public static DeviceReplaceDialog provideAuthConfig(AuthUseCaseModule instance) {
    // A null module fails here with NullPointerException.
    Objects.requireNonNull(instance);
    return instance.provideDefaultUseCase();
  }
}
