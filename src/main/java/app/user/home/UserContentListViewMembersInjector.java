package app.user.home;

import O9.g_2;

import player.PlayerViewModelFactory;

import com.cylara.user.home.presentation.UserContentListView;

import javax.inject.Provider;

import app.user.viewmodel.ViewModelFactory;

import wa.e_2;
import wa.k_2;
import wa.w_2;

/**
 * Injects two factories into an existing UserContentListView. Both target fields are assigned from
 * another package, so both must stay public.
 */
@e_2
@w_2
public final class UserContentListViewMembersInjector implements g_2<UserContentListView> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<PlayerViewModelFactory> playerViewModelFactoryProvider;

  public UserContentListViewMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
  }

  public static g_2<UserContentListView> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerViewModelFactory> playerViewModelFactoryProvider) {
    return new UserContentListViewMembersInjector(viewModelFactoryProvider, playerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserContentListView instance) {
    // The fields are set one after the other. If the player provider throws, the view keeps the
    // new viewModelFactory but gets no playerViewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayerViewModelFactory(instance, playerViewModelFactoryProvider.get());
  }

  @k_2("com.cylara.user.home.presentation.UserContentListView.viewModelFactory")
  public static void injectViewModelFactory(UserContentListView instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be called alone to set only the player factory, leaving viewModelFactory as it was.
   */
  @k_2("com.cylara.user.home.presentation.UserContentListView.playerViewModelFactory")
  public static void injectPlayerViewModelFactory(UserContentListView instance,
      PlayerViewModelFactory playerViewModelFactory) {
    instance.playerViewModelFactory = playerViewModelFactory;
  }
}
