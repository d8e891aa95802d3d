/*
 * Dagger factory for WelcomeViewModel that holds three providers of its use cases and resolves
 * them only when asked. get() pulls one value from each provider and hands them to newInstance.
 * create() only wraps the providers in a new factory, and newInstance skips the providers for
 * callers that already hold the use cases.
 */
package welcome;

import com.cylara.auth.domain.useCase.AuthWelcomeImageSliderUseCase;
import com.cylara.auth.domain.useCase.AuthWelcomeImageUseCase;
import com.cylara.auth.domain.useCase.AutoLoginUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new WelcomeViewModel on each get(), from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  /**
   * These are held, not resolved: each provider is asked for its use case only inside get().
   */
  private final Provider<AuthWelcomeImageUseCase> getImageUseCaseProvider;
  private final Provider<AuthWelcomeImageSliderUseCase> getImageSliderUseCaseProvider;
  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  public WelcomeViewModel_Factory(Provider<AuthWelcomeImageUseCase> getImageUseCaseProvider, Provider<AuthWelcomeImageSliderUseCase> getImageSliderUseCaseProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider) {
    this.getImageUseCaseProvider = getImageUseCaseProvider;
    this.getImageSliderUseCaseProvider = getImageSliderUseCaseProvider;
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Arguments are resolved in declaration order (image, image slider, auto-login). Whether a
    // provider returns a fresh or a shared instance depends on its binding.
    return newInstance(getImageUseCaseProvider.get(), getImageSliderUseCaseProvider.get(), autoLoginUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is called here.
   */
  public static WelcomeViewModel_Factory create(Provider<AuthWelcomeImageUseCase> getImageUseCaseProvider, Provider<AuthWelcomeImageSliderUseCase> getImageSliderUseCaseProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider) {
    return new WelcomeViewModel_Factory(getImageUseCaseProvider, getImageSliderUseCaseProvider, autoLoginUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready instances. The argument order must match
   * WelcomeViewModel's constructor.
   */
  public static WelcomeViewModel newInstance(AuthWelcomeImageUseCase getImageUseCase, AuthWelcomeImageSliderUseCase getImageSliderUseCase, AutoLoginUseCase autoLoginUseCase) {
    return new WelcomeViewModel(getImageUseCase, getImageSliderUseCase, autoLoginUseCase);
  }
}
