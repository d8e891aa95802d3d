/*
 * Fills two fields of a UserContentListView: the general view model factory and a player view
 * model factory. injectMembers asks each provider once, then passes the results to two static
 * setters. Each setter can also be called alone to set a single field.
 */
package app.user.home;

import dagger.MembersInjector;

import player.PlayerViewModelFactory;

import com.cylara.user.home.presentation.UserContentListView;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class UserContentListViewMembersInjector implements MembersInjector<UserContentListView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * This provider is read separately from viewModelFactoryProvider, and its value goes to a
   * different field.
   */
  public final Provider<PlayerViewModelFactory> playerViewModelFactoryProvider;

  public UserContentListViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
  }

  public static MembersInjector<UserContentListView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
    return new UserContentListViewMembersInjector(viewModelFactoryProvider, playerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserContentListView instance) {
    // viewModelFactory is set first. If the player provider then throws, the view is left with
    // only this field filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayerViewModelFactory(instance, playerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.user.home.presentation.UserContentListView.viewModelFactory")
  public static void injectViewModelFactory(UserContentListView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cylara.user.home.presentation.UserContentListView.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(UserContentListView instance,
      PlayerViewModelFactory playerViewModelFactory) {
    // Plain assignment with no check, the same as the other setter.
    instance.playerViewModelFactory = playerViewModelFactory;
  }
}
