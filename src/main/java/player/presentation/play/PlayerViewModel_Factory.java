/*
 * Dagger factory for PlayerViewModel: it keeps a repository provider, and each get() asks it for a
 * repository and builds a new view model through newInstance().
 */
package player.presentation.play;

import com.cylara.player.domain.PlayerRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<PlayerRepository> repositoryProvider;

  public PlayerViewModel_Factory(Provider<PlayerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<PlayerRepository> repositoryProvider) {
    return new PlayerViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller build the view model from a repository it already has, skipping the provider.
   */
  public static PlayerViewModel newInstance(PlayerRepository repository) {
    return new PlayerViewModel(repository);
  }
}
