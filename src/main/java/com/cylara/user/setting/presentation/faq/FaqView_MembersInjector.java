/*
 * A Dagger members injector for FaqView. It takes a ViewModelFactory from its provider and writes
 * it into the view's field, which FaqView needs before its view model is first used.
 */
package com.cylara.user.setting.presentation.faq;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import viewmodel.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class FaqView_MembersInjector implements MembersInjector<FaqView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FaqView_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FaqView instance) {
    // The provider is asked at each injection, not when this injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.setting.presentation.faq.FaqView.viewModelFactory")
  public static void injectViewModelFactory(FaqView instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
