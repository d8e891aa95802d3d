/*
 * A Dagger members injector for AboutUsView. injectMembers takes a ViewModelFactory from its
 * provider and stores it in the view's field, which the view's viewModels delegate reads later.
 * This must run before the view model is first used.
 */
package com.cylara.user.setting.presentation.aboutUs;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import viewmodel.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class AboutUsView_MembersInjector implements MembersInjector<AboutUsView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AboutUsView_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AboutUsView instance) {
    // The provider is asked at each injection, not when this injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.setting.presentation.aboutUs.AboutUsView.viewModelFactory")
  public static void injectViewModelFactory(AboutUsView instance, ViewModelFactory viewModelFactory) {
    // A static direct field write, usable without an injector instance.
    instance.viewModelFactory = viewModelFactory;
  }
}
