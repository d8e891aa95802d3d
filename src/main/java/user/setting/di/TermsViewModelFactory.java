/*
 * Supplies TermsUsViewModel instances whose GetTermsUseCase comes from an injected provider. get
 * asks the provider for a use case and passes it to newInstance. create and the constructor only
 * store the provider, so no use case is resolved until get runs.
 */
package user.setting.di;

import com.cylara.user.setting.domain.useCase.GetTermsUseCase;
import com.cylara.user.setting.presentation.terms.TermsUsViewModel;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsViewModelFactory implements Factory<TermsUsViewModel> {
  public final Provider<GetTermsUseCase> termsUseCaseProvider;

  public TermsViewModelFactory(Provider<GetTermsUseCase> termsUseCaseProvider) {
    this.termsUseCaseProvider = termsUseCaseProvider;
  }

  @Override
  public TermsUsViewModel get() {
    // Builds a fresh TermsUsViewModel on every call; nothing is cached here.
    return newInstance(termsUseCaseProvider.get());
  }

  public static TermsViewModelFactory create(Provider<GetTermsUseCase> termsUseCaseProvider) {
    return new TermsViewModelFactory(termsUseCaseProvider);
  }

  /**
   * Callers that already have a use case can use this without a provider.
   */
  public static TermsUsViewModel newInstance(GetTermsUseCase termsUseCase) {
    return new TermsUsViewModel(termsUseCase);
  }
}
