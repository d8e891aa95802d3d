/*
 * Builds the object graph for the AOD screens. The builder takes a PlayerComponent, then creates
 * the component implementation with new data and use-case modules. The implementation's initialize
 * wires providers in dependency order: remote data source, then repository, then use cases, then
 * four view-model providers. Each inject method fills a view's factory field with a new
 * ViewModelFactory built over a map from view-model class to provider. The detail view also
 * receives the player's view-model factory, fetched from the PlayerComponent on every injection.
 */
package app.aod.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource;
import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.AodAddFavoriteUseCase;
import com.cylara.aod.domain.useCase.AodAddPlayListUseCase;
import com.cylara.aod.domain.useCase.AodAddPlayListUseCase_Factory;
import com.cylara.aod.domain.useCase.AodRatingUseCase;
import com.cylara.aod.domain.useCase.AodRemoveFavoriteUseCase;
import com.cylara.aod.domain.useCase.GetAodCastCrewListUseCase;
import com.cylara.aod.domain.useCase.GetAodCastCrewListUseCase_Factory;
import com.cylara.aod.domain.useCase.GetAodCategoryInnerUseCase;
import com.cylara.aod.domain.useCase.GetAodCategoryUseCase;
import com.cylara.aod.domain.useCase.GetAodCrewDetailUseCase;
import com.cylara.aod.domain.useCase.GetAodDetailUseCase;
import com.cylara.aod.domain.useCase.GetAodEpisodeUseCase;
import com.cylara.aod.domain.useCase.GetAodEpisodeUseCase_Factory;
import com.cylara.aod.domain.useCase.GetAodGenreInnerUseCase;
import com.cylara.aod.domain.useCase.GetAodGenreUseCase;
import com.cylara.aod.domain.useCase.GetAodListUseCase;
import com.cylara.aod.domain.useCase.GetHomeAodUseCase;
import com.cylara.aod.domain.useCase.GetSearchListUseCase;
import com.cylara.aod.presentation.detail.AodCrewDetailView;
import com.cylara.aod.presentation.detail.AodDetailView;
import com.cylara.aod.presentation.list.AodFilterView;
import com.cylara.aod.presentation.list.AodListView;
import com.cylara.player.di.PlayerComponent;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;
import aod.home.AodHomeViewModel;
import aod.home.AodHomeViewModel_Factory;
import com.cylara.aod.presentation.home.AodHomeView;
import aod.viewmodel.AodDetailUseCasesFactory;
import aod.viewmodel.AodDetailViewModel;
import aod.viewmodel.AodEpisodeFragment;
import aod.viewmodel.AodEpisodeUseCaseFactory;
import aod.viewmodel.AodEpisodeViewModel;
import app.aod.viewmodel.AodListViewModel;
import app.aod.viewmodel.AodListViewModel_Factory;
import player.PlayerViewModelFactory;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAodComponent {
  // Each call returns a new, empty builder, so playerComponent has to be set on it before build is
  // called.
  public static AodComponent.Builder builder() {
    return new AodComponentBuilder();
  }

  // The builder takes one outside dependency, the PlayerComponent; both modules are created inside
  // build, so callers never supply them.
  public static final class AodComponentBuilder implements AodComponent.Builder {
    public PlayerComponent playerComponent;

    @Override
    public AodComponentBuilder playerComponent(PlayerComponent playerComponent) {
      // requireNonNull makes a null argument fail here with a NullPointerException, not later
      // during build or injection.
      this.playerComponent = Objects.requireNonNull(playerComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws when playerComponent is still null, which means
     * playerComponent was never called on this builder.
     */
    @Override
    public AodComponent build() {
      // the player component must have been set before building
      dagger.internal.Preconditions.checkBuilderRequirement(playerComponent, PlayerComponent.class);
      // Every build creates new module instances, so two components built from separate builders
      // share no module objects.
      return new AodComponentImpl(new AodDataModule(), new AodUseCaseModule(), playerComponent);
    }
  }

  public static final class AodComponentImpl implements AodComponent {
    /**
     * Read only by injectAodDetailView, to get the player's view-model factory.
     */
    public final PlayerComponent playerComponent;

    public final AodComponentImpl self = this;

    /**
     * The provider fields below stay null until initialize assigns them from the constructor; they
     * are not final because they are assigned in that method.
     */
    public Provider<AodRemoteDataSource> aodRemoteDataSourceProvider;

    public Provider<AodRepository> aodRepositoryProvider;

    public Provider<GetHomeAodUseCase> getHomeAodUseCaseProvider;

    public Provider<GetAodListUseCase> getAodListUseCaseProvider;

    public Provider<GetAodCategoryUseCase> getAodCategoryUseCaseProvider;

    public Provider<GetAodGenreUseCase> getAodGenreUseCaseProvider;

    public Provider<GetAodGenreInnerUseCase> getAodGenreInnerUseCaseProvider;

    public Provider<GetAodCategoryInnerUseCase> getAodCategoryInnerUseCaseProvider;

    public Provider<GetSearchListUseCase> getSearchListUseCaseProvider;

    public Provider<GetAodDetailUseCase> getAodDetailUseCaseProvider;

    public Provider<AodAddFavoriteUseCase> aodAddFavoriteUseCaseProvider;

    public Provider<AodAddPlayListUseCase> aodAddPlayListUseCaseProvider;

    public Provider<GetAodCrewDetailUseCase> getAodCrewDetailUseCaseProvider;

    public Provider<AodRemoveFavoriteUseCase> aodRemoveFavoriteUseCaseProvider;

    public Provider<GetAodCastCrewListUseCase> getAodCastCrewListUseCaseProvider;

    public Provider<AodRatingUseCase> aodRatingUseCaseProvider;

    public Provider<GetAodEpisodeUseCase> getAodEpisodeUseCaseProvider;

    public Provider<AodHomeViewModel> aodHomeViewModelProvider;

    public Provider<AodListViewModel> aodListViewModelProvider;

    public Provider<AodDetailViewModel> aodDetailViewModelProvider;

    public Provider<AodEpisodeViewModel> aodEpisodeViewModelProvider;

    /**
     * playerComponent is stored before initialize runs; after the constructor returns, every
     * provider field is non-null.
     */
    public AodComponentImpl(AodDataModule aodDataModule, AodUseCaseModule aodUseCaseModuleParam,
        PlayerComponent playerComponentParam) {
      this.playerComponent = playerComponentParam;

      initialize(aodDataModule, aodUseCaseModuleParam, playerComponentParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AodDataModule aodDataModule,
        final AodUseCaseModule aodUseCaseModuleParam, final PlayerComponent playerComponentParam) {
      this.aodRemoteDataSourceProvider = new AodRemoteDataSourceFactory(aodDataModule);
      this.aodRepositoryProvider = new AodRepositoryFactory(aodDataModule, aodRemoteDataSourceProvider);
      this.getHomeAodUseCaseProvider = new GetHomeAodUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      // The home view model depends only on the home-list use case.
      this.aodHomeViewModelProvider = new AodHomeViewModel_Factory(getHomeAodUseCaseProvider);
      this.getAodListUseCaseProvider = new GetAodListUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.getAodCategoryUseCaseProvider = new GetAodCategoryUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.getAodGenreUseCaseProvider = new GetAodGenreUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.getAodGenreInnerUseCaseProvider = new GetAodGenreInnerUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.getAodCategoryInnerUseCaseProvider = new GetAodCategoryInnerUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.getSearchListUseCaseProvider = new GetSearchListUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      // The six use-case providers are passed positionally; their order must match the parameter
      // order of AodListViewModel_Factory.
      this.aodListViewModelProvider = new AodListViewModel_Factory(getAodListUseCaseProvider, getAodCategoryUseCaseProvider, getAodGenreUseCaseProvider, getAodGenreInnerUseCaseProvider, getAodCategoryInnerUseCaseProvider, getSearchListUseCaseProvider);
      this.getAodDetailUseCaseProvider = new GetAodDetailUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.aodAddFavoriteUseCaseProvider = new AodAddFavoriteUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      // The add-to-playlist, cast/crew-list and episode use cases are created through their own
      // create methods, which take only the repository provider and no module.
      this.aodAddPlayListUseCaseProvider = AodAddPlayListUseCase_Factory.create(aodRepositoryProvider);
      this.getAodCrewDetailUseCaseProvider = new GetAodCrewDetailUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.aodRemoveFavoriteUseCaseProvider = new AodRemoveFavoriteUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      this.getAodCastCrewListUseCaseProvider = GetAodCastCrewListUseCase_Factory.create(aodRepositoryProvider);
      this.aodRatingUseCaseProvider = new AodRatingUseCaseFactory(aodUseCaseModuleParam, aodRepositoryProvider);
      // The detail view-model provider is an AodDetailUseCasesFactory that combines seven use-case
      // providers, all sharing the one repository provider.
      this.aodDetailViewModelProvider = new AodDetailUseCasesFactory(getAodDetailUseCaseProvider, aodAddFavoriteUseCaseProvider, aodAddPlayListUseCaseProvider, getAodCrewDetailUseCaseProvider, aodRemoveFavoriteUseCaseProvider, getAodCastCrewListUseCaseProvider, aodRatingUseCaseProvider);
      this.getAodEpisodeUseCaseProvider = GetAodEpisodeUseCase_Factory.create(aodRepositoryProvider);
      // The episode view model needs only the episode use case, so it is assigned last, after that
      // use case's provider.
      this.aodEpisodeViewModelProvider = new AodEpisodeUseCaseFactory(getAodEpisodeUseCaseProvider);
    }

    /**
     * Each public inject overload forwards to a typed helper that returns the same instance it was
     * given.
     */
    @Override
    public void inject(AodDetailView aodDetailView) {
      injectAodDetailView(aodDetailView);
    }

    @Override
    public void inject(AodCrewDetailView aodCrewDetailView) {
      injectAodCrewDetailView(aodCrewDetailView);
    }

    /**
     * The parameter is an AodHomeView despite its name.
     */
    @Override
    public void inject(AodHomeView sessionCallback) {
      injectAodHomeView(sessionCallback);
    }

    @Override
    public void inject(AodFilterView aodFilterView) {
      injectAodFilterView(aodFilterView);
    }

    @Override
    public void inject(AodListView aodListView) {
      injectAodListView(aodListView);
    }

    @Override
    public void inject(AodEpisodeFragment aodEpisodeFragment) {
      injectAodEpisodeFragment(aodEpisodeFragment);
    }

    public final AodDetailView injectAodDetailView(AodDetailView instance) {
      instance.aodViewModelFactory = getViewModelProvider();
      // The player factory is requested from the PlayerComponent on every injection, not cached in
      // this component.
      PlayerViewModelFactory playerViewModelFactory = playerComponent.exposeViewModelFactory();
      // null check on the factory exposed by the player component
      dagger.internal.Preconditions.checkNotNullFromComponent(playerViewModelFactory);
      instance.playerViewModelFactory = playerViewModelFactory;
      return instance;
    }

    /**
     * Each injection builds its own ViewModelFactory, but every factory reads the same provider
     * fields, so views share the providers while holding distinct factory objects.
     */
    public final AodCrewDetailView injectAodCrewDetailView(AodCrewDetailView instance) {
      instance.viewModelFactory = getViewModelProvider();
      return instance;
    }

    public final AodHomeView injectAodHomeView(AodHomeView instance) {
      instance.viewModelFactory = getViewModelProvider();
      return instance;
    }

    public final AodFilterView injectAodFilterView(AodFilterView instance) {
      instance.viewModelFactory = getViewModelProvider();
      return instance;
    }

    public final AodListView injectAodListView(AodListView instance) {
      instance.viewModelFactory = getViewModelProvider();
      return instance;
    }

    public final AodEpisodeFragment injectAodEpisodeFragment(AodEpisodeFragment instance) {
      instance.viewModelFactory = getViewModelProvider();
      return instance;
    }

    /**
     * The raw Provider casts let the typed providers fit the Provider<ViewModel> value type.
     * ImmutableMap.of throws IllegalArgumentException on duplicate keys, so each of the four
     * classes may appear only once. The map is rebuilt on every call.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelFactoryMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AodHomeViewModel.class, ((Provider) (aodHomeViewModelProvider)), AodListViewModel.class, ((Provider) (aodListViewModelProvider)), AodDetailViewModel.class, ((Provider) (aodDetailViewModelProvider)), AodEpisodeViewModel.class, ((Provider) (aodEpisodeViewModelProvider)));
    }

    /**
     * Two calls return two separate factories over equal maps.
     */
    public final ViewModelFactory getViewModelProvider() {
      return new ViewModelFactory(getViewModelFactoryMap());
    }
  }
}
