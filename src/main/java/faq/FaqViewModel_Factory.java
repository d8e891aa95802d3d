/*
 * Builds FaqViewModel for Dagger by taking a GetFaqUseCase from getFaqUseCaseProvider and passing
 * it to the constructor. Each get() asks the provider again and returns a new view model, and
 * create wraps a provider in a new factory.
 */
package faq;

import com.cylara.user.setting.domain.useCase.GetFaqUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  public final Provider<GetFaqUseCase> getFaqUseCaseProvider;


  public FaqViewModel_Factory(Provider<GetFaqUseCase> getFaqUseCaseProvider) {
    this.getFaqUseCaseProvider = getFaqUseCaseProvider;
  }

  @Override
  public FaqViewModel get() {
    return new FaqViewModel(getFaqUseCaseProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<GetFaqUseCase> getFaqUseCaseProvider) {
    return new FaqViewModel_Factory(getFaqUseCaseProvider);
  }
}
