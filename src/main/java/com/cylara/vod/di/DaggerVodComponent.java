/*
 * Builds the provider graph behind this component from one VodDataModule and one VodDomainModule,
 * which build() creates itself, plus a PlayerComponent that the caller must supply. The remote
 * data source feeds the repository provider. The repository feeds every use-case provider, and the
 * use cases feed seven ViewModel providers; CategoryListViewModel's provider takes the data source
 * directly instead. Each inject method gives a view a VodViewModelFactory backed by a
 * class-to-provider map of those seven, and some views also receive objects exposed by the
 * PlayerComponent. All provider fields are assigned once during construction and are only read
 * after that.
 */
package com.cylara.vod.di;

import app.vod.genre.CategoryListViewModel;
import com.cylara.vod.presentation.category.CategoryListView;
import category.CategoryListViewModel_Factory;

import app.vod.di.VodDetailViewModel;
import app.vod.di.VodDetailFactory;
import app.vod.di.VodEpisodeFactory;
import app.vod.di.VodEpisodeListViewModel;

import episodes.EpisodeListFragment;
import episodes.EpisodesViewModel;
import episodes.EpisodesViewModel_Factory;

import app.vod.presentation.VodHomeViewModel;
import app.vod.presentation.VodHomeViewModel_Factory;

import app.vod.inject.VodListViewModel;
import app.vod.inject.VodUseCasesFactory;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.player.di.PlayerComponent;
import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource;
import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetEpisodesUseCase;
import com.cylara.vod.domain.useCase.GetEpisodesUseCase_Factory;
import com.cylara.vod.domain.useCase.GetGenreResultListUseCase;
import com.cylara.vod.domain.useCase.GetGenreResultListUseCase_Factory;
import com.cylara.vod.domain.useCase.GetHomeVodUseCase;
import com.cylara.vod.domain.useCase.GetLiveListUseCase;
import com.cylara.vod.domain.useCase.GetLiveListUseCase_Factory;
import com.cylara.vod.domain.useCase.GetSearchListUseCase;
import com.cylara.vod.domain.useCase.GetVodCastCrewListUseCase;
import com.cylara.vod.domain.useCase.GetVodCastCrewListUseCase_Factory;
import com.cylara.vod.domain.useCase.GetVodCastCrewMoreListUseCase;
import com.cylara.vod.domain.useCase.GetVodCategoryInnerUseCase;
import com.cylara.vod.domain.useCase.GetVodCategoryUseCase;
import com.cylara.vod.domain.useCase.GetVodCrewDetailUseCase;
import com.cylara.vod.domain.useCase.GetVodDetailUseCase;
import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase;
import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase_Factory;
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase;
import com.cylara.vod.domain.useCase.GetVodGenreUseCase;
import com.cylara.vod.domain.useCase.GetVodListUseCase;
import com.cylara.vod.domain.useCase.VodAddFavoriteUseCase;
import com.cylara.vod.domain.useCase.VodRatingUseCase;
import com.cylara.vod.domain.useCase.VodRemoveFavoriteUseCase;
import com.cylara.vod.presentation.detail.VodCrewDetailView;
import com.cylara.vod.presentation.detail.VodDetailView;
import com.cylara.vod.presentation.home.VodHomeView;
import com.cylara.vod.presentation.list.VodFilterView;
import com.cylara.vod.presentation.list.VodListView;
import com.cylara.vod.presentation.player.VODPlayerActivity;
import com.cylara.vod.presentation.player.VODPlayerActivity_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import vod.genre.result.GenreResultListView;
import vod.genre.result.GenreResultListViewModel;
import genre.GenreResultListViewModel_Factory;

import vod.viewmodel.VodViewModelFactory;

import app.vod.di.VodCrewDetailView_MembersInjector;
import app.vod.di.VodDetailView_MembersInjector;
import app.vod.inject.VodFilterView_MembersInjector;
import app.vod.inject.VodListView_MembersInjector;
import app.vod.presentation.VodHomeView_MembersInjector;

@DaggerGenerated
public final class DaggerVodComponent {
  private DaggerVodComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two calls lead to two independent components, each
   * with its own module instances and provider fields.
   */
  public static VodComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the only dependency a caller can pass in; the two modules cannot be set from outside and
   * are always created with new inside build().
   */
  public static final class Builder implements VodComponent.Builder {
    private PlayerComponent playerComponent;

    private Builder() {
    }

    @Override
    public Builder playerComponent(PlayerComponent playerComponent) {
      // A null argument fails here at once with a NullPointerException, not later at the first
      // injection that needs a player object.
      this.playerComponent = Preconditions.checkNotNull(playerComponent);
      return this;
    }

    @Override
    public VodComponent build() {
      // Throws IllegalStateException when playerComponent(...) was never called; calling build()
      // twice gives two separate graphs that share the same PlayerComponent.
      Preconditions.checkBuilderRequirement(playerComponent, PlayerComponent.class);
      return new VodComponentImpl(new VodDataModule(), new VodDomainModule(), playerComponent);
    }
  }

  /**
   * Provider fields are not final because initialize() assigns them after the constructor starts,
   * but nothing assigns them again later.
   */
  public static final class VodComponentImpl implements VodComponent {
    private final VodComponentImpl vodComponentImpl = this;

    /**
     * Kept so the inject methods can ask it for players and the player ViewModel factory at each
     * injection, rather than storing those objects here.
     */
    private final PlayerComponent playerComponent;

    /**
     * Root of the graph: the repository provider pulls from it, and the CategoryListViewModel
     * provider reads it directly.
     */
    private Provider<VodRemoteDataSource> provideVodRemoteDataSourceProvider;

    private Provider<VodRepository> provideVodRepositoryProvider;

    private Provider<GetHomeVodUseCase> provideGetHomeVodUseCaseProvider;

    private Provider<VodHomeViewModel> vodHomeViewModelProvider;

    private Provider<GetVodListUseCase> provideGetVodListUseCaseProvider;

    private Provider<GetVodCategoryUseCase> provideGetVodCategoryUseCaseProvider;

    private Provider<GetVodGenreUseCase> provideGetVodGenreUseCaseProvider;

    private Provider<GetVodGenreInnerUseCase> provideGetVodGenreInnerUseCaseProvider;

    private Provider<GetVodCategoryInnerUseCase> provideGetVodCategoryInnerUseCaseProvider;

    private Provider<GetVodCastCrewMoreListUseCase> provideGetVodCastCrewMoreListUseCaseProvider;

    private Provider<GetLiveListUseCase> getLiveListUseCaseProvider;

    private Provider<GetSearchListUseCase> provideGetSearchListUseCaseProvider;

    private Provider<VodListViewModel> vodListViewModelProvider;

    private Provider<GetVodDetailUseCase> provideGetVodDetailUseCaseProvider;

    private Provider<GetVodCrewDetailUseCase> provideGetVodCrewDetailUseCaseProvider;

    private Provider<VodAddFavoriteUseCase> provideVodAddFavoriteUseCaseProvider;

    private Provider<VodRemoveFavoriteUseCase> provideVodRemoveFavoriteUseCaseProvider;

    private Provider<GetVodCastCrewListUseCase> getVodCastCrewListUseCaseProvider;

    private Provider<VodRatingUseCase> provideVodRatingUseCaseProvider;

    private Provider<VodDetailViewModel> vodDetailViewModelProvider;

    private Provider<GetEpisodesUseCase> getEpisodesUseCaseProvider;

    private Provider<EpisodesViewModel> episodeListViewModelProvider;

    private Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider;

    private Provider<VodEpisodeListViewModel> episodeViewModelProvider;

    private Provider<CategoryListViewModel> categoryListViewModelProvider;

    private Provider<GetGenreResultListUseCase> getGenreResultListUseCaseProvider;

    private Provider<GenreResultListViewModel> genreResultListViewModelProvider;

    private VodComponentImpl(VodDataModule vodDataModuleParam,
        VodDomainModule vodDomainModuleParam, PlayerComponent playerComponentParam) {
      this.playerComponent = playerComponentParam;
      // Runs inside the constructor so that every provider field is set before any inject method
      // can read it.
      initialize(vodDataModuleParam, vodDomainModuleParam, playerComponentParam);

    }

    /**
     * Assignment order matters because each create(...) or constructor call receives the current
     * value of a field. A field passed on before its own assignment would hand the factory null,
     * and that would only fail later, at the first get() on that path. For example, the repository
     * provider is built from provideVodRemoteDataSourceProvider, so those two assignments cannot
     * be swapped.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VodDataModule vodDataModuleParam,
        final VodDomainModule vodDomainModuleParam, final PlayerComponent playerComponentParam) {
      this.provideVodRemoteDataSourceProvider = VodDataModule_ProvideVodRemoteDataSourceFactory.create(vodDataModuleParam);
      this.provideVodRepositoryProvider = VodDataModule_ProvideVodRepositoryFactory.create(vodDataModuleParam, provideVodRemoteDataSourceProvider);
      this.provideGetHomeVodUseCaseProvider = VodDomainModule_ProvideGetHomeVodUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.vodHomeViewModelProvider = new VodHomeViewModel_Factory(provideGetHomeVodUseCaseProvider);
      this.provideGetVodListUseCaseProvider = VodDomainModule_ProvideGetVodListUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideGetVodCategoryUseCaseProvider = VodDomainModule_ProvideGetVodCategoryUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideGetVodGenreUseCaseProvider = VodDomainModule_ProvideGetVodGenreUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideGetVodGenreInnerUseCaseProvider = VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideGetVodCategoryInnerUseCaseProvider = VodDomainModule_ProvideGetVodCategoryInnerUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideGetVodCastCrewMoreListUseCaseProvider = VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      // This use case and four others, the cast and crew list, episodes, vod episode and genre
      // result list, are built by their own factories from the repository provider alone, without
      // going through VodDomainModule.
      this.getLiveListUseCaseProvider = GetLiveListUseCase_Factory.create(provideVodRepositoryProvider);
      this.provideGetSearchListUseCaseProvider = VodDomainModule_ProvideGetSearchListUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      // The VodListViewModel provider draws on eight use-case providers, all of which sit on the
      // same repository provider.
      this.vodListViewModelProvider = new VodUseCasesFactory(provideGetVodListUseCaseProvider, provideGetVodCategoryUseCaseProvider, provideGetVodGenreUseCaseProvider, provideGetVodGenreInnerUseCaseProvider, provideGetVodCategoryInnerUseCaseProvider, provideGetVodCastCrewMoreListUseCaseProvider, getLiveListUseCaseProvider, provideGetSearchListUseCaseProvider);
      this.provideGetVodDetailUseCaseProvider = VodDomainModule_ProvideGetVodDetailUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideGetVodCrewDetailUseCaseProvider = VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideVodAddFavoriteUseCaseProvider = VodDomainModule_ProvideVodAddFavoriteUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.provideVodRemoveFavoriteUseCaseProvider = VodDomainModule_ProvideVodRemoveFavoriteUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      this.getVodCastCrewListUseCaseProvider = GetVodCastCrewListUseCase_Factory.create(provideVodRepositoryProvider);
      this.provideVodRatingUseCaseProvider = VodDomainModule_ProvideVodRatingUseCaseFactory.create(vodDomainModuleParam, provideVodRepositoryProvider);
      // The VodDetailViewModel provider combines six use cases: detail, crew detail, add favorite,
      // remove favorite, cast and crew list, and rating.
      this.vodDetailViewModelProvider = new VodDetailFactory(provideGetVodDetailUseCaseProvider, provideGetVodCrewDetailUseCaseProvider, provideVodAddFavoriteUseCaseProvider, provideVodRemoveFavoriteUseCaseProvider, getVodCastCrewListUseCaseProvider, provideVodRatingUseCaseProvider);
      this.getEpisodesUseCaseProvider = GetEpisodesUseCase_Factory.create(provideVodRepositoryProvider);
      this.episodeListViewModelProvider = new EpisodesViewModel_Factory(getEpisodesUseCaseProvider);
      this.getVodEpisodeUseCaseProvider = GetVodEpisodeUseCase_Factory.create(provideVodRepositoryProvider);
      this.episodeViewModelProvider = new VodEpisodeFactory(getVodEpisodeUseCaseProvider);
      // Unlike the other ViewModel providers, this one skips the repository and takes the remote
      // data source provider directly.
      this.categoryListViewModelProvider = new CategoryListViewModel_Factory(provideVodRemoteDataSourceProvider);
      this.getGenreResultListUseCaseProvider = GetGenreResultListUseCase_Factory.create(provideVodRepositoryProvider);
      this.genreResultListViewModelProvider = new GenreResultListViewModel_Factory(getGenreResultListUseCaseProvider);
    }

    @Override
    public void inject(VodHomeView vodHomeView) {
      injectVodHomeView(vodHomeView);
    }

    @Override
    public void inject(VodListView vodListView) {
      injectVodListView(vodListView);
    }

    @Override
    public void inject(VodFilterView vodFilterView) {
      injectVodFilterView(vodFilterView);
    }

    @Override
    public void inject(VodDetailView vodDetailView) {
      injectVodDetailView(vodDetailView);
    }

    @Override
    public void inject(GenreResultListView genreResultListView) {
      // A direct field write from com.cylara.vod.di into a class in another package only compiles
      // while viewModelFactory stays public. The same holds for EpisodeListFragment and
      // CategoryListView below.
      genreResultListView.viewModelFactory = vodViewModelFactory();
    }

    @Override
    public void inject(VODPlayerActivity vodPlayerActivity) {
      // Each player object is requested from the PlayerComponent at injection time. The vod
      // ViewModel factory and the player ViewModel factory are kept separate; the first resolves
      // only the seven ViewModels in the map below.
      VODPlayerActivity_MembersInjector.injectVideoPlayer(vodPlayerActivity, playerComponent.exposeExoVideoPlayer());
      VODPlayerActivity_MembersInjector.injectMusicPlayer(vodPlayerActivity, playerComponent.exposeMusicPlayer());
      VODPlayerActivity_MembersInjector.injectViewModelFactory(vodPlayerActivity, vodViewModelFactory());
      VODPlayerActivity_MembersInjector.injectPlayerViewModelFactory(vodPlayerActivity, playerComponent.exposeViewModelFactory());
    }

    @Override
    public void inject(EpisodeListFragment episodeListFragment) {
      episodeListFragment.viewModelFactory = vodViewModelFactory();
    }

    @Override
    public void inject(VodCrewDetailView vodCrewDetailView) {
      VodCrewDetailView_MembersInjector.injectViewModelFactory(vodCrewDetailView, vodViewModelFactory());
    }

    @Override
    public void inject(CategoryListView categoryListView) {
      categoryListView.viewModelFactory = vodViewModelFactory();
    }

    private void injectVodHomeView(VodHomeView instance) {
      VodHomeView_MembersInjector.injectViewModelFactory(instance, vodViewModelFactory());
    }

    private void injectVodListView(VodListView instance) {
      VodListView_MembersInjector.injectViewModelFactory(instance, vodViewModelFactory());
    }

    private void injectVodFilterView(VodFilterView instance) {
      VodFilterView_MembersInjector.injectViewModelFactory(instance, vodViewModelFactory());
    }

    private void injectVodDetailView(VodDetailView instance) {
      // Detail views get two factories, so the player's ViewModels are resolved through the
      // PlayerComponent and never through this component's map.
      VodDetailView_MembersInjector.injectVodViewModelFactory(instance, vodViewModelFactory());
      VodDetailView_MembersInjector.injectPlayerViewModelFactory(instance, playerComponent.exposeViewModelFactory());
    }

    /** A new factory over a new map on each call, as the player's component does. */
    private VodViewModelFactory vodViewModelFactory() {
      // Each view receives its own factory object, but every map built here points at the same
      // provider fields, so the graph behind those factories is shared.
      return new VodViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the only ViewModel classes that a factory from this component can build.
      // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, and 7 is
      // only a sizing hint. Adding a ViewModel therefore needs a provider field, its assignment in
      // initialize() and one more put here.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(7)
          .put(CategoryListViewModel.class, (Provider) categoryListViewModelProvider)
          .put(EpisodesViewModel.class, (Provider) episodeListViewModelProvider)
          .put(VodEpisodeListViewModel.class, (Provider) episodeViewModelProvider)
          .put(GenreResultListViewModel.class, (Provider) genreResultListViewModelProvider)
          .put(VodDetailViewModel.class, (Provider) vodDetailViewModelProvider)
          .put(VodHomeViewModel.class, (Provider) vodHomeViewModelProvider)
          .put(VodListViewModel.class, (Provider) vodListViewModelProvider)
          .build();
    }
  }
}
