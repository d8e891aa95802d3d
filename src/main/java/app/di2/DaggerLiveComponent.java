/*
 * Wires the live-TV screens. The builder demands a PlayerComponent and creates LiveModule and
 * LiveUseCaseModule, and LiveComponentImpl's constructor builds a provider graph that runs from
 * two data sources through one repository provider into many use-case providers and four ViewModel
 * factories. Every inject method gives its view a ViewModelFactory over a class-to-provider map,
 * and LiveHomeView also receives a player and a player view-model factory from PlayerComponent.
 * None of the providers assigned here is wrapped in SingleCheck or DoubleCheck.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.live.data.dataSource.local.LiveLocalDataSource;
import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSource;
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource;
import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.AddLockContentUseCase;
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase;
import com.cylara.live.domain.useCase.CommentingUseCase;
import com.cylara.live.domain.useCase.CommentingUseCase_Factory;
import com.cylara.live.domain.useCase.GetChannelProgramsUseCase;
import com.cylara.live.domain.useCase.GetChannelProgramsUseCase_Factory;
import com.cylara.live.domain.useCase.GetClipPagingUseCase;
import com.cylara.live.domain.useCase.GetClipPagingUseCase_Factory;
import com.cylara.live.domain.useCase.GetClipUseCase;
import com.cylara.live.domain.useCase.GetClipUseCase_Factory;
import com.cylara.live.domain.useCase.GetClipsUseCase;
import com.cylara.live.domain.useCase.GetClipsUseCase_Factory;
import com.cylara.live.domain.useCase.GetFavoritesUseCase;
import com.cylara.live.domain.useCase.GetLiveChannelMoreUseCase;
import com.cylara.live.domain.useCase.GetLiveChannelMoreUseCase_Factory;
import com.cylara.live.domain.useCase.GetLiveChannelProgramUseCase;
import com.cylara.live.domain.useCase.GetLiveChannelProgramUseCase_Factory;
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase;
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase_Factory;
import com.cylara.live.domain.useCase.GetLiveCurrentProgramUseCase;
import com.cylara.live.domain.useCase.GetLiveCurrentProgramUseCase_Factory;
import com.cylara.live.domain.useCase.GetLiveHomeChannelUseCase;
import com.cylara.live.domain.useCase.GetLiveHomeChannelUseCase_Factory;
import com.cylara.live.domain.useCase.GetLiveHomeMoreUseCase;
import com.cylara.live.domain.useCase.GetLiveHomeMoreUseCase_Factory;
import com.cylara.live.domain.useCase.GetLiveHomeUseCase;
import com.cylara.live.domain.useCase.GetLiveTvHomeUseCase;
import com.cylara.live.domain.useCase.GetLiveTvHomeUseCase_Factory;
import com.cylara.live.domain.useCase.GetLockContentUseCase;
import com.cylara.live.domain.useCase.GetLockContentUseCase_Factory;
import com.cylara.live.domain.useCase.LiveAddFavoriteUseCase;
import com.cylara.live.domain.useCase.LiveAddFavoriteUseCase_Factory;
import com.cylara.live.domain.useCase.LiveAddRecordUseCase;
import com.cylara.live.domain.useCase.LiveAddRecordUseCase_Factory;
import com.cylara.live.domain.useCase.LiveAddReminderUseCase;
import com.cylara.live.domain.useCase.LiveAddReminderUseCase_Factory;
import com.cylara.live.domain.useCase.LiveRemoveFavoriteUseCase;
import com.cylara.live.domain.useCase.LiveRemoveFavoriteUseCase_Factory;
import com.cylara.live.domain.useCase.RemoveLockContentUseCase;
import com.cylara.live.domain.useCase.RemoveLockContentUseCase_Factory;
import com.cylara.live.presentation.channel.LiveAllChannelView;
import com.cylara.live.presentation.clips.AllClipView;
import com.cylara.live.presentation.home.LiveHomeView;
import com.cylara.live.presentation.program.LiveProgramView;
import com.cylara.player.di.PlayerComponent;

import java.util.Map;

import javax.inject.Provider;

import auth.lock.LiveHomeViewModel;
import auth.lock.LiveTvViewModel_Factory;
import app.injection.LiveHomeChannelView;
import app.commenting.CommentingFragment;
import com.cylara.live.presentation.commenting.CommentingViewModel;
import app.commenting.CommentingViewModelFactory;
import app.live.LiveDetailViewModel;
import app.live.LiveDetailViewModelFactory;
import live.clips.ClipViewModelFactory;
import live.clips.LiveClipTarget;
import live.clips.RelatedArchiveViewModel;
import app.player.AdvancedPlayer;
import player.PlayerViewModelFactory;
import viewmodel.ViewModelFactory;

@dagger.internal.DaggerGenerated
public final class DaggerLiveComponent {

    /**
     * Entry point for building a LiveComponent. The returned builder must receive a
     * PlayerComponent before build().
     */
    public static app.di2.LiveComponent.Builder builder() {
        return new app.di2.DaggerLiveComponent.Builder();
    }

    /**
     * Both setters store the same field and reject null at once, so build() only has to catch the
     * case where neither was called.
     */
    public static final class Builder implements app.di2.LiveComponent.Builder {
        public PlayerComponent playerComponent;

        @Override
        public app.di2.LiveComponent.Builder playerComponent(PlayerComponent playerComponent) {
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
        public app.di2.LiveComponent build() {
            // A missing PlayerComponent ends here with IllegalStateException. Each build gets new
            // module instances, so two components share no module state.
            dagger.internal.Preconditions.checkBuilderRequirement(playerComponent, PlayerComponent.class);
            return new LiveComponentImpl(new LiveModule(), new LiveUseCaseModule(), playerComponent);
        }
    }

    public static final class LiveComponentImpl implements app.di2.LiveComponent {
        /**
         * Read by injectLiveHomeView to fetch player objects. It is assigned in the constructor
         * before initialize runs.
         */
        public final PlayerComponent playerComponent;

        public final LiveComponentImpl self = this;

        /**
         * Remote and local data source requests go to the provider classes.
         * LocalDataSourceProvider constructs a new LiveLocalDataSourceImpl every time it is asked.
         */
        public Provider<LiveRemoteDataSource> remoteDataSourceProvider;

        public Provider<LiveLocalDataSource> localDataSourceProvider;

        /**
         * Shared by every repository-backed use-case provider below. As a LiveRepositoryProvider
         * it calls LiveModule on every get(), passing it freshly requested remote and local data
         * sources each time.
         */
        public Provider<LiveRepository> liveRepositoryProvider;

        public Provider<GetLiveHomeUseCase> getLiveHomeUseCaseProvider;

        public Provider<GetLiveHomeChannelUseCase> getLiveHomeChannelUseCaseProvider;

        public Provider<GetLiveContentDetailUseCase> getLiveContentDetailUseCaseProvider;

        public Provider<GetLiveHomeMoreUseCase> getLiveHomeMoreUseCaseProvider;

        public Provider<GetLiveCurrentProgramUseCase> getLiveCurrentProgramUseCaseProvider;

        public Provider<GetLockContentUseCase> getLockContentUseCaseProvider;

        public Provider<AddLockContentUseCase> addLockContentUseCaseProvider;

        public Provider<RemoveLockContentUseCase> removeLockContentUseCaseProvider;

        public Provider<CheckPasswordLockContentUseCase> checkPasswordLockContentUseCaseProvider;

        public Provider<LiveAddFavoriteUseCase> liveAddFavoriteUseCaseProvider;

        public Provider<LiveRemoveFavoriteUseCase> liveRemoveFavoriteUseCaseProvider;

        public Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

        public Provider<LiveAddReminderUseCase> liveAddReminderUseCaseProvider;

        public Provider<LiveAddRecordUseCase> liveAddRecordUseCaseProvider;

        public Provider<GetClipsUseCase> getClipsUseCaseProvider;

        public Provider<GetClipUseCase> getClipUseCaseProvider;

        public Provider<GetClipPagingUseCase> getClipPagingUseCaseProvider;

        public Provider<GetChannelProgramsUseCase> getChannelProgramsUseCaseProvider;

        public Provider<GetLiveTvHomeUseCase> getLiveTvHomeUseCaseProvider;

        public Provider<LiveHomeViewModel> liveViewModelProvider;

        public Provider<CommentingRemoteDataSource> commentingRemoteDataSourceProvider;

        public Provider<CommentingUseCase> commentingUseCaseProvider;

        public Provider<CommentingViewModel> commentingViewModelProvider;

        public Provider<GetLiveChannelProgramUseCase> getLiveChannelProgramUseCaseProvider;

        public Provider<GetLiveChannelMoreUseCase> getLiveChannelMoreUseCaseProvider;

        /**
         * Reuses the content-detail, reminder and record use-case providers that the home
         * ViewModel also gets, and adds the channel-program and channel-more ones.
         */
        public Provider<LiveDetailViewModel> liveContentDetailViewModelProvider;

        public Provider<RelatedArchiveViewModel> clipViewModelProvider;

        /**
         * Every inject overload forwards to a helper that returns the instance it was given.
         * Callers of inject get nothing back and rely on the fields being set in place.
         */
        @java.lang.Override()
        public void inject(LiveHomeChannelView liveDetailView) {
            injectLiveDetailView(liveDetailView);
        }

        @java.lang.Override()
        public void inject(LiveAllChannelView liveDetailView) {
            injectAllChannelView(liveDetailView);
        }

        @java.lang.Override()
        public void inject(LiveProgramView liveProgramView) {
            injectLiveProgramView(liveProgramView);
        }

        @java.lang.Override()
        public void inject(LiveHomeView liveHomeView) {
            injectLiveHomeView(liveHomeView);
        }

        /**
         * CommentingFragment gets the same kind of ViewModelFactory as the other views, and it
         * resolves CommentingViewModel from the shared four-entry map.
         */
        @java.lang.Override()
        public void inject(CommentingFragment commentingView) {
            injectCommentingViewModels(commentingView);
        }

        @java.lang.Override()
        public void inject(AllClipView allClipsView) {
            injectAllClipView(allClipsView);
        }

        @java.lang.Override()
        public void inject(LiveClipTarget liveClipsView) {
            injectLiveClipView(liveClipsView);
        }

        /**
         * Assignment order follows dependencies: every provider is passed the current value of
         * earlier fields. Moving a line above the field it reads would capture null and fail on
         * the first get().
         */
        public final void initialize(LiveModule liveModule, LiveUseCaseModule liveUseCaseModule, PlayerComponent playerComponent) {
            this.remoteDataSourceProvider = new LiveRemoteDataSourceProvider(liveModule);
            this.localDataSourceProvider = new LocalDataSourceProvider(liveModule);
            this.liveRepositoryProvider = new LiveRepositoryProvider(liveModule, remoteDataSourceProvider, localDataSourceProvider);
            // The home, lock-add, lock-password and favorites use cases go through
            // LiveUseCaseModule provider classes, so their construction is whatever that module
            // method does. The rest use the use case's own factory and take only the repository
            // provider.
            this.getLiveHomeUseCaseProvider = new GetLiveHomeUseCaseProvider(liveUseCaseModule, liveRepositoryProvider);
            this.getLiveHomeChannelUseCaseProvider = GetLiveHomeChannelUseCase_Factory.create(liveRepositoryProvider);
            this.getLiveContentDetailUseCaseProvider = GetLiveContentDetailUseCase_Factory.create(liveRepositoryProvider);
            this.getLiveHomeMoreUseCaseProvider = GetLiveHomeMoreUseCase_Factory.create(liveRepositoryProvider);
            this.getLiveCurrentProgramUseCaseProvider = GetLiveCurrentProgramUseCase_Factory.create(liveRepositoryProvider);
            this.getLockContentUseCaseProvider = GetLockContentUseCase_Factory.create(liveRepositoryProvider);
            this.addLockContentUseCaseProvider = new AddLockContentUseCaseProvider(liveUseCaseModule, liveRepositoryProvider);
            this.removeLockContentUseCaseProvider = RemoveLockContentUseCase_Factory.create(liveRepositoryProvider);
            this.checkPasswordLockContentUseCaseProvider = new CheckPasswordLockContentUseCaseProvider(liveUseCaseModule, liveRepositoryProvider);
            this.liveAddFavoriteUseCaseProvider = LiveAddFavoriteUseCase_Factory.create(liveRepositoryProvider);
            this.liveRemoveFavoriteUseCaseProvider = LiveRemoveFavoriteUseCase_Factory.create(liveRepositoryProvider);
            this.getFavoritesUseCaseProvider = new GetFavoritesUseCaseProvider(liveUseCaseModule, liveRepositoryProvider);
            this.liveAddReminderUseCaseProvider = LiveAddReminderUseCase_Factory.create(liveRepositoryProvider);
            this.liveAddRecordUseCaseProvider = LiveAddRecordUseCase_Factory.create(liveRepositoryProvider);
            this.getClipsUseCaseProvider = GetClipsUseCase_Factory.create(liveRepositoryProvider);
            this.getClipUseCaseProvider = GetClipUseCase_Factory.create(liveRepositoryProvider);
            this.getClipPagingUseCaseProvider = GetClipPagingUseCase_Factory.create(liveRepositoryProvider);
            this.getChannelProgramsUseCaseProvider = GetChannelProgramsUseCase_Factory.create(liveRepositoryProvider);
            this.getLiveTvHomeUseCaseProvider = GetLiveTvHomeUseCase_Factory.create(liveRepositoryProvider);
            // Takes all nineteen use-case providers, one of each type, including the four that
            // come from LiveUseCaseModule provider classes. Each of them reaches the repository
            // through the same liveRepositoryProvider.
            this.liveViewModelProvider = new LiveTvViewModel_Factory(getLiveHomeUseCaseProvider, getLiveHomeChannelUseCaseProvider,
                    getLiveContentDetailUseCaseProvider, getLiveHomeMoreUseCaseProvider, getLiveCurrentProgramUseCaseProvider,
                    getLockContentUseCaseProvider, addLockContentUseCaseProvider, removeLockContentUseCaseProvider,
                    checkPasswordLockContentUseCaseProvider, liveAddFavoriteUseCaseProvider, liveRemoveFavoriteUseCaseProvider,
                    getFavoritesUseCaseProvider, liveAddReminderUseCaseProvider, liveAddRecordUseCaseProvider,
                    getClipsUseCaseProvider, getClipUseCaseProvider, getClipPagingUseCaseProvider,
                    getChannelProgramsUseCaseProvider, getLiveTvHomeUseCaseProvider);
            // The commenting chain is separate. It starts from CommentingRemoteDataSourceProvider,
            // which builds a new data source per request, and never touches the live repository.
            this.commentingRemoteDataSourceProvider = new CommentingRemoteDataSourceProvider(liveModule);
            this.commentingUseCaseProvider = CommentingUseCase_Factory.create(commentingRemoteDataSourceProvider);
            this.commentingViewModelProvider = new CommentingViewModelFactory(commentingUseCaseProvider);
            // These two use cases feed only the detail ViewModel. The detail ViewModel also reuses
            // providers assigned earlier, so this block must stay after them.
            this.getLiveChannelProgramUseCaseProvider = GetLiveChannelProgramUseCase_Factory.create(liveRepositoryProvider);
            this.getLiveChannelMoreUseCaseProvider = GetLiveChannelMoreUseCase_Factory.create(liveRepositoryProvider);
            this.liveContentDetailViewModelProvider = new LiveDetailViewModelFactory(getLiveContentDetailUseCaseProvider,
                    getLiveChannelProgramUseCaseProvider, getLiveChannelMoreUseCaseProvider,
                    liveAddReminderUseCaseProvider, liveAddRecordUseCaseProvider);
            // Fed only by the clips use-case provider, which is also one of the home ViewModel's
            // inputs.
            this.clipViewModelProvider = new ClipViewModelFactory(getClipsUseCaseProvider);
        }

        public final LiveHomeChannelView injectLiveDetailView(LiveHomeChannelView instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        public final LiveAllChannelView injectAllChannelView(LiveAllChannelView instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        /**
         * The view-model factory is set first. The two PlayerComponent values are each
         * null-checked just before they are stored, so a null throws after the earlier fields are
         * already written.
         */
        public final LiveHomeView injectLiveHomeView(LiveHomeView instance) {
            instance.viewModelFactory = viewInjector();
            PlayerViewModelFactory playerViewModelFactory = playerComponent.exposeViewModelFactory();
            dagger.internal.Preconditions.checkNotNullFromComponent(playerViewModelFactory);
            instance.playerViewModelFactory = playerViewModelFactory;
            // Uses exposeVideoPlayer, while the discovery detail fragment uses
            // exposeLiveDiscoveryPlayer, so the two screens take their player from different
            // PlayerComponent methods.
            AdvancedPlayer player = playerComponent.exposeVideoPlayer();
            dagger.internal.Preconditions.checkNotNullFromComponent(player);
            instance.videoPlayer = player;
            return instance;
        }

        public final LiveProgramView injectLiveProgramView(LiveProgramView instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        public final CommentingFragment injectCommentingViewModels(CommentingFragment instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        public final AllClipView injectAllClipView(AllClipView instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        public final LiveClipTarget injectLiveClipView(LiveClipTarget instance) {
            instance.viewModelFactory = viewInjector();
            return instance;
        }

        /**
         * Builds a new ViewModelFactory and map per call. Views do not share a factory object, but
         * they all share the provider fields, so their ViewModels come from the same graph.
         */
        public final ViewModelFactory viewInjector() {
            return new ViewModelFactory(viewModelMap());
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        public final Map<java.lang.Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return ImmutableMap.<java.lang.Class<? extends ViewModel>, Provider<ViewModel>>of(
                    LiveHomeViewModel.class, (Provider) liveViewModelProvider,
                    CommentingViewModel.class, (Provider) commentingViewModelProvider,
                    LiveDetailViewModel.class, (Provider) liveContentDetailViewModelProvider,
                    RelatedArchiveViewModel.class, (Provider) clipViewModelProvider);
        }

        /**
         * initialize runs from the constructor, so every provider field is set before build()
         * returns the component.
         */
        public LiveComponentImpl(LiveModule liveModule, LiveUseCaseModule liveUseCaseModule, PlayerComponent playerComponent) {
            this.playerComponent = playerComponent;
            initialize(liveModule, liveUseCaseModule, playerComponent);
        }
    }
}
