/*
 * Gives a ReminderView its view model factory by assigning it to the view's viewModelFactory
 * field. injectMembers reads the provider once per call and passes the value to the static setter,
 * which can also be called on its own.
 */
package app.user.home;

import dagger.MembersInjector;

import com.cylara.user.home.presentation.ReminderView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class ReminderViewMembersInjector implements MembersInjector<ReminderView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ReminderViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReminderView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ReminderViewMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReminderView instance) {
    // The provider is read here rather than in the constructor, so each injection sees the
    // provider's current value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.home.presentation.ReminderView.viewModelFactory")
  public static void injectViewModelFactory(ReminderView instance,
      ViewModelFactory viewModelFactory) {
    // Direct assignment with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
