/*
 * Wires the discovery screens. The builder takes the required PlayerComponent, creates a fresh
 * NetworkModule and builds DiscoveryComponentImpl, whose constructor chains providers from the
 * discovery service through the remote data source to three ViewModel factories. Each inject call
 * gives the fragment a LiveViewModelFactory backed by a class-to-provider map, and the detail
 * fragment also gets a player and a player view-model factory from PlayerComponent. The providers
 * are set once in the constructor and afterwards are only read.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.live.data.LiveDiscoveryRemoteDatasource;
import com.cylara.live.data.LiveDiscoveryRemoteDatasource_Factory;
import com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment;
import com.cylara.live.presentation.player.LiveDetailFragment;
import com.cylara.player.di.PlayerComponent;

import java.util.Map;

import javax.inject.Provider;

import app.discovery.DiscoveryService;
import app.discovery.DiscoveryViewModelFactory;
import app.discovery.LiveDiscoveryFragment;
import app.discovery.LiveDiscoveryViewModel;
import app.live.banner.LiveDiscoveryDatasourceFactory;
import app.live.banner.LiveDiscoveryHomeViewModel;
import live.presentation.player.DiscoveryHomeViewModelFactory;
import live.presentation.player.LiveDetailViewModel;
import player.PlayerViewModelFactory;
import app.player.AdvancedPlayer;

@dagger.internal.DaggerGenerated
public final class DaggerDiscoveryComponent {

    public static app.di2.DiscoveryComponent.Builder builder() {
        return new app.di2.DaggerDiscoveryComponent.Builder();
    }

    public static final class Builder implements app.di2.DiscoveryComponent.Builder {
        public PlayerComponent playerComponent;

        @Override
        public app.di2.DiscoveryComponent.Builder playerComponent(PlayerComponent playerComponent) {
            java.util.Objects.requireNonNull(playerComponent);
            this.playerComponent = playerComponent;
            return this;
        }

        public Builder() {
        }

        public Builder setPlayerComponent(PlayerComponent playerComponent) {
            java.util.Objects.requireNonNull(playerComponent);
            this.playerComponent = playerComponent;
            return this;
        }

        @java.lang.Override()
        public app.di2.DiscoveryComponent build() {
            // Throws IllegalStateException naming PlayerComponent if neither setter ran. Because
            // each build creates a new NetworkModule, each component has its own module and its
            // own cached DiscoveryService.
            dagger.internal.Preconditions.checkBuilderRequirement(playerComponent, PlayerComponent.class);
            return new DiscoveryComponentImpl(new NetworkModule(), playerComponent);
        }
    }

    public static final class DiscoveryComponentImpl implements app.di2.DiscoveryComponent {
        public final PlayerComponent playerComponent;

        public final DiscoveryComponentImpl self = this;

        public Provider<DiscoveryService> discoveryServiceProvider;

        public Provider<LiveDiscoveryRemoteDatasource> liveDiscoveryDatasourceProvider;

        public Provider<LiveDiscoveryViewModel> discoveryViewModelProvider;

        public Provider<LiveDetailViewModel> discoveryHomeViewModelProvider;

        public Provider<LiveDiscoveryHomeViewModel> discoveryDetailViewModelProvider;

        @java.lang.Override()
        public void inject(LiveDetailFragment liveDetailFragmentView) {
            injectDetailFragment(liveDetailFragmentView);
        }

        @java.lang.Override()
        public void inject(LiveDiscoveryFragment liveDiscoveryFragment) {
            injectDiscoveryTarget(liveDiscoveryFragment);
        }

        @java.lang.Override()
        public void inject(LiveDiscoveryHomeFragment liveDiscoveryHomeFragment) {
            injectDiscoveryHomeFragment(liveDiscoveryHomeFragment);
        }

        /**
         * Order matters here: each factory captures the current value of the provider field it is
         * given, so assigning a consumer before its source would hand it null.
         */
        public final void initializeProviders(NetworkModule networkModule, PlayerComponent playerComponent) {
            // SingleCheck keeps the first DiscoveryService it gets from the module and returns it
            // on later calls. The three ViewModel factories therefore share one service per
            // component instead of asking NetworkModule every time.
            this.discoveryServiceProvider = dagger.internal.SingleCheck.provider(new DiscoveryApiProvider(networkModule));
            this.liveDiscoveryDatasourceProvider = LiveDiscoveryRemoteDatasource_Factory.create(discoveryServiceProvider);
            this.discoveryViewModelProvider = new DiscoveryViewModelFactory(liveDiscoveryDatasourceProvider);
            this.discoveryHomeViewModelProvider = new DiscoveryHomeViewModelFactory(liveDiscoveryDatasourceProvider);
            this.discoveryDetailViewModelProvider = new LiveDiscoveryDatasourceFactory(liveDiscoveryDatasourceProvider);
        }

        /**
         * Each PlayerComponent value is null-checked just before it is stored. A null player
         * therefore throws after the player view-model factory has already been written to the
         * fragment.
         */
        public final LiveDetailFragment injectDetailFragment(LiveDetailFragment instance) {
            PlayerViewModelFactory playerViewModelFactory = playerComponent.exposeViewModelFactory();
            dagger.internal.Preconditions.checkNotNullFromComponent(playerViewModelFactory);
            instance.playerViewModelFactory = playerViewModelFactory;
            AdvancedPlayer player = playerComponent.exposeLiveDiscoveryPlayer();
            dagger.internal.Preconditions.checkNotNullFromComponent(player);
            instance.videoPlayer = player;
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        public final LiveDiscoveryFragment injectDiscoveryTarget(LiveDiscoveryFragment instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        public final LiveDiscoveryHomeFragment injectDiscoveryHomeFragment(LiveDiscoveryHomeFragment instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        /**
         * Builds a new factory and a new map on each call, so fragments never share a factory
         * object, though they share the provider fields behind it.
         */
        public final LiveViewModelFactory viewInjector() {
            return new LiveViewModelFactory(viewModelMap());
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        public final Map<java.lang.Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return ImmutableMap.<java.lang.Class<? extends ViewModel>, Provider<ViewModel>>of(
                    LiveDiscoveryViewModel.class, (Provider) discoveryViewModelProvider,
                    LiveDetailViewModel.class, (Provider) discoveryHomeViewModelProvider,
                    LiveDiscoveryHomeViewModel.class, (Provider) discoveryDetailViewModelProvider);
        }

        /**
         * playerComponent is stored before the providers are built, because the inject methods
         * read the field, not the constructor argument.
         */
        public DiscoveryComponentImpl(NetworkModule networkModule, PlayerComponent playerComponent) {
            this.playerComponent = playerComponent;
            initializeProviders(networkModule, playerComponent);
        }
    }
}
