/*
 * A Dagger factory that builds an AboutUsViewModel from a provider of its about-us use case;
 * create() is a static shorthand for the constructor.
 */
package com.cylara.user.setting.presentation.aboutUs;

import com.cylara.user.setting.domain.useCase.GetAboutUsUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  public final Provider<GetAboutUsUseCase> getAboutUsUseCaseProvider;


  public AboutUsViewModel_Factory(Provider<GetAboutUsUseCase> getAboutUsUseCaseProvider) {
    this.getAboutUsUseCaseProvider = getAboutUsUseCaseProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // A new view model on every get(); the use case is taken from the provider each time.
    return new AboutUsViewModel(getAboutUsUseCaseProvider.get());
  }

  public static AboutUsViewModel_Factory create(Provider<GetAboutUsUseCase> getAboutUsUseCaseProvider) {
    return new AboutUsViewModel_Factory(getAboutUsUseCaseProvider);
  }
}
