/*
 * Injects a ViewModelFactory into the viewModelFactory field of an already created TermsView.
 * injectMembers pulls a value from the provider on each call and hands it to the static setter.
 * Code that already holds a factory can call that setter directly.
 */
package user.setting.di;

import dagger.MembersInjector;

import com.cylara.user.setting.presentation.terms.TermsView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@QualifierMetadata
@DaggerGenerated
public final class TermsViewMembersInjector implements MembersInjector<TermsView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TermsViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TermsView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TermsViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TermsView instance) {
    // The provider is queried at injection time, not at construction. Whether views share one
    // factory depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.setting.presentation.terms.TermsView.viewModelFactory")
  public static void injectViewModelFactory(TermsView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
