/*
 * Sets the viewModelFactory field of a SubscriptionView. injectMembers reads one value from the
 * stored provider and passes it to the static setter. Code that already holds a factory can call
 * that setter directly and skip the provider.
 */
package app.user.home;

import dagger.MembersInjector;

import com.cylara.user.home.presentation.SubscriptionView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionViewMembersInjector implements MembersInjector<SubscriptionView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SubscriptionViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SubscriptionViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionView instance) {
    // The provider is queried at injection time, once per call, not when this injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.home.presentation.SubscriptionView.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionView instance,
      ViewModelFactory viewModelFactory) {
    // Plain field write: whatever is passed, null included, ends up in the view.
    instance.viewModelFactory = viewModelFactory;
  }
}
