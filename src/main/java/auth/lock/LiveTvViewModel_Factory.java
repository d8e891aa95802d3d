/*
 * Dagger factory that builds a LiveHomeViewModel from nineteen use cases, covering the live home
 * screen, content details, current programs, content locks with password checks, favorites,
 * reminders, recordings, clips and channel programs. The constructor and create store one provider
 * per use case. get asks every provider for an instance and passes them, in the same order, to
 * newInstance, which calls the view model constructor, so each get builds a fresh view model.
 */
package auth.lock;

import com.cylara.live.domain.useCase.AddLockContentUseCase;
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase;
import com.cylara.live.domain.useCase.GetChannelProgramsUseCase;
import com.cylara.live.domain.useCase.GetClipPagingUseCase;
import com.cylara.live.domain.useCase.GetClipUseCase;
import com.cylara.live.domain.useCase.GetClipsUseCase;
import com.cylara.live.domain.useCase.GetFavoritesUseCase;
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase;
import com.cylara.live.domain.useCase.GetLiveCurrentProgramUseCase;
import com.cylara.live.domain.useCase.GetLiveHomeChannelUseCase;
import com.cylara.live.domain.useCase.GetLiveHomeMoreUseCase;
import com.cylara.live.domain.useCase.GetLiveHomeUseCase;
import com.cylara.live.domain.useCase.GetLiveTvHomeUseCase;
import com.cylara.live.domain.useCase.GetLockContentUseCase;
import com.cylara.live.domain.useCase.LiveAddFavoriteUseCase;
import com.cylara.live.domain.useCase.LiveAddRecordUseCase;
import com.cylara.live.domain.useCase.LiveAddReminderUseCase;
import com.cylara.live.domain.useCase.LiveRemoveFavoriteUseCase;
import com.cylara.live.domain.useCase.RemoveLockContentUseCase;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier and scope metadata mean no argument is qualified and the factory is unscoped, so
 * every get call builds a separate view model.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LiveTvViewModel_Factory implements Factory<LiveHomeViewModel> {
  /**
   * Each field holds the provider for one LiveHomeViewModel constructor argument. It is set once
   * by the constructor and read only in get, and no provider is called until get runs.
   */
  public final Provider<GetLiveHomeUseCase> liveHomeUseCaseProvider;

  /**
   * The channel use case for the home screen is fetched alongside the main home use case on every
   * get.
   */
  public final Provider<GetLiveHomeChannelUseCase> liveHomeChannelUseCaseProvider;

  /**
   * The detail and more-items providers are asked on every get, like all the others, whether or
   * not the view model ends up using them.
   */
  public final Provider<GetLiveContentDetailUseCase> liveContentDetailUseCaseProvider;

  public final Provider<GetLiveHomeMoreUseCase> liveHomeMoreUseCaseProvider;

  /**
   * The current-program use case is separate from the channel-programs one further down, and both
   * are passed to the view model.
   */
  public final Provider<GetLiveCurrentProgramUseCase> liveCurrentProgramUseCaseProvider;

  /**
   * The four lock providers feed reading, adding, removing and password checking of locked
   * content, and the constructor requires all four together.
   */
  public final Provider<GetLockContentUseCase> lockContentUseCaseProvider;

  public final Provider<AddLockContentUseCase> addLockContentUseCaseProvider;

  public final Provider<RemoveLockContentUseCase> removeLockContentUseCaseProvider;

  /**
   * The password check is its own use case, not part of the lock reader, and the view model
   * receives it separately.
   */
  public final Provider<CheckPasswordLockContentUseCase> checkPasswordLockContentUseCaseProvider;

  /**
   * Favorites arrive as three separate use cases for adding, removing and reading, each from its
   * own provider.
   */
  public final Provider<LiveAddFavoriteUseCase> liveAddFavoriteUseCaseProvider;

  public final Provider<LiveRemoveFavoriteUseCase> liveRemoveFavoriteUseCaseProvider;

  public final Provider<GetFavoritesUseCase> favoritesUseCaseProvider;

  /**
   * The reminder and record use cases are adjacent parameters with different types, so they cannot
   * be swapped by mistake.
   */
  public final Provider<LiveAddReminderUseCase> liveAddReminderUseCaseProvider;

  public final Provider<LiveAddRecordUseCase> liveAddRecordUseCaseProvider;

  /**
   * Clips are split into a list, a single clip and a paged source, matching three consecutive
   * constructor parameters.
   */
  public final Provider<GetClipsUseCase> clipsUseCaseProvider;

  public final Provider<GetClipUseCase> clipUseCaseProvider;

  /**
   * The paged clip source is requested on each get, so each view model gets its own instance
   * unless the binding is scoped.
   */
  public final Provider<GetClipPagingUseCase> clipPagingUseCaseProvider;

  /**
   * Channel programs come just before the live TV home use case here and in every signature below.
   */
  public final Provider<GetChannelProgramsUseCase> channelProgramsUseCaseProvider;

  /**
   * This is the last parameter in every signature here. Adding a use case means extending the
   * field list, the constructor, create, get and newInstance in the same order.
   */
  public final Provider<GetLiveTvHomeUseCase> liveTvHomeUseCaseProvider;

  /**
   * Stores the providers only, so building the factory creates no use case, and any failure of a
   * provider surfaces only when get is called.
   */
  public LiveTvViewModel_Factory(Provider<GetLiveHomeUseCase> liveHomeUseCaseProvider,
      Provider<GetLiveHomeChannelUseCase> liveHomeChannelUseCaseProvider,
      Provider<GetLiveContentDetailUseCase> liveContentDetailUseCaseProvider,
      Provider<GetLiveHomeMoreUseCase> liveHomeMoreUseCaseProvider,
      Provider<GetLiveCurrentProgramUseCase> liveCurrentProgramUseCaseProvider,
      Provider<GetLockContentUseCase> lockContentUseCaseProvider,
      Provider<AddLockContentUseCase> addLockContentUseCaseProvider,
      Provider<RemoveLockContentUseCase> removeLockContentUseCaseProvider,
      Provider<CheckPasswordLockContentUseCase> checkPasswordLockContentUseCaseProvider,
      Provider<LiveAddFavoriteUseCase> liveAddFavoriteUseCaseProvider,
      Provider<LiveRemoveFavoriteUseCase> liveRemoveFavoriteUseCaseProvider,
      Provider<GetFavoritesUseCase> favoritesUseCaseProvider,
      Provider<LiveAddReminderUseCase> liveAddReminderUseCaseProvider,
      Provider<LiveAddRecordUseCase> liveAddRecordUseCaseProvider,
      Provider<GetClipsUseCase> clipsUseCaseProvider, Provider<GetClipUseCase> clipUseCaseProvider,
      Provider<GetClipPagingUseCase> clipPagingUseCaseProvider,
      Provider<GetChannelProgramsUseCase> channelProgramsUseCaseProvider,
      Provider<GetLiveTvHomeUseCase> liveTvHomeUseCaseProvider) {
    // These are plain assignments with no null checks, so a null provider shows up as a
    // NullPointerException in get.
    this.liveHomeUseCaseProvider = liveHomeUseCaseProvider;
    this.liveHomeChannelUseCaseProvider = liveHomeChannelUseCaseProvider;
    this.liveContentDetailUseCaseProvider = liveContentDetailUseCaseProvider;
    this.liveHomeMoreUseCaseProvider = liveHomeMoreUseCaseProvider;
    this.liveCurrentProgramUseCaseProvider = liveCurrentProgramUseCaseProvider;
    this.lockContentUseCaseProvider = lockContentUseCaseProvider;
    this.addLockContentUseCaseProvider = addLockContentUseCaseProvider;
    this.removeLockContentUseCaseProvider = removeLockContentUseCaseProvider;
    this.checkPasswordLockContentUseCaseProvider = checkPasswordLockContentUseCaseProvider;
    this.liveAddFavoriteUseCaseProvider = liveAddFavoriteUseCaseProvider;
    this.liveRemoveFavoriteUseCaseProvider = liveRemoveFavoriteUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.liveAddReminderUseCaseProvider = liveAddReminderUseCaseProvider;
    this.liveAddRecordUseCaseProvider = liveAddRecordUseCaseProvider;
    this.clipsUseCaseProvider = clipsUseCaseProvider;
    this.clipUseCaseProvider = clipUseCaseProvider;
    this.clipPagingUseCaseProvider = clipPagingUseCaseProvider;
    this.channelProgramsUseCaseProvider = channelProgramsUseCaseProvider;
    this.liveTvHomeUseCaseProvider = liveTvHomeUseCaseProvider;
  }

  @Override
  public LiveHomeViewModel get() {
    // Asks each provider once, left to right in field order, then builds the view model. If any
    // provider throws, no view model is made and the later providers are not asked.
    return newInstance(liveHomeUseCaseProvider.get(), liveHomeChannelUseCaseProvider.get(), liveContentDetailUseCaseProvider.get(), liveHomeMoreUseCaseProvider.get(), liveCurrentProgramUseCaseProvider.get(), lockContentUseCaseProvider.get(), addLockContentUseCaseProvider.get(), removeLockContentUseCaseProvider.get(), checkPasswordLockContentUseCaseProvider.get(), liveAddFavoriteUseCaseProvider.get(), liveRemoveFavoriteUseCaseProvider.get(), favoritesUseCaseProvider.get(), liveAddReminderUseCaseProvider.get(), liveAddRecordUseCaseProvider.get(), clipsUseCaseProvider.get(), clipUseCaseProvider.get(), clipPagingUseCaseProvider.get(), channelProgramsUseCaseProvider.get(), liveTvHomeUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, used by generated components. It wraps the same
   * providers in the same order and does nothing else.
   */
  public static LiveTvViewModel_Factory create(Provider<GetLiveHomeUseCase> liveHomeUseCaseProvider,
      Provider<GetLiveHomeChannelUseCase> liveHomeChannelUseCaseProvider,
      Provider<GetLiveContentDetailUseCase> liveContentDetailUseCaseProvider,
      Provider<GetLiveHomeMoreUseCase> liveHomeMoreUseCaseProvider,
      Provider<GetLiveCurrentProgramUseCase> liveCurrentProgramUseCaseProvider,
      Provider<GetLockContentUseCase> lockContentUseCaseProvider,
      Provider<AddLockContentUseCase> addLockContentUseCaseProvider,
      Provider<RemoveLockContentUseCase> removeLockContentUseCaseProvider,
      Provider<CheckPasswordLockContentUseCase> checkPasswordLockContentUseCaseProvider,
      Provider<LiveAddFavoriteUseCase> liveAddFavoriteUseCaseProvider,
      Provider<LiveRemoveFavoriteUseCase> liveRemoveFavoriteUseCaseProvider,
      Provider<GetFavoritesUseCase> favoritesUseCaseProvider,
      Provider<LiveAddReminderUseCase> liveAddReminderUseCaseProvider,
      Provider<LiveAddRecordUseCase> liveAddRecordUseCaseProvider,
      Provider<GetClipsUseCase> clipsUseCaseProvider, Provider<GetClipUseCase> clipUseCaseProvider,
      Provider<GetClipPagingUseCase> clipPagingUseCaseProvider,
      Provider<GetChannelProgramsUseCase> channelProgramsUseCaseProvider,
      Provider<GetLiveTvHomeUseCase> liveTvHomeUseCaseProvider) {
    return new LiveTvViewModel_Factory(liveHomeUseCaseProvider, liveHomeChannelUseCaseProvider, liveContentDetailUseCaseProvider, liveHomeMoreUseCaseProvider, liveCurrentProgramUseCaseProvider, lockContentUseCaseProvider, addLockContentUseCaseProvider, removeLockContentUseCaseProvider, checkPasswordLockContentUseCaseProvider, liveAddFavoriteUseCaseProvider, liveRemoveFavoriteUseCaseProvider, favoritesUseCaseProvider, liveAddReminderUseCaseProvider, liveAddRecordUseCaseProvider, clipsUseCaseProvider, clipUseCaseProvider, clipPagingUseCaseProvider, channelProgramsUseCaseProvider, liveTvHomeUseCaseProvider);
  }

  /**
   * Builds the view model from ready use cases, for callers that bypass the providers.
   */
  public static LiveHomeViewModel newInstance(GetLiveHomeUseCase liveHomeUseCase,
      GetLiveHomeChannelUseCase liveHomeChannelUseCase,
      GetLiveContentDetailUseCase liveContentDetailUseCase,
      GetLiveHomeMoreUseCase liveHomeMoreUseCase,
      GetLiveCurrentProgramUseCase liveCurrentProgramUseCase,
      GetLockContentUseCase getLockContentUseCase, AddLockContentUseCase addLockContentUseCase,
      RemoveLockContentUseCase removeLockContentUseCase,
      CheckPasswordLockContentUseCase checkPasswordLockContentUseCase,
      LiveAddFavoriteUseCase liveAddFavoriteUseCase,
      LiveRemoveFavoriteUseCase liveRemoveFavoriteUseCase,
      GetFavoritesUseCase getFavoritesUseCase, LiveAddReminderUseCase liveAddReminderUseCase,
      LiveAddRecordUseCase liveAddRecordUseCase, GetClipsUseCase getClipsUseCase,
      GetClipUseCase getClipUseCase, GetClipPagingUseCase getClipPagingUseCase,
      GetChannelProgramsUseCase getChannelProgramsUseCase,
      GetLiveTvHomeUseCase getLiveTvHomeUseCase) {
    // Every parameter has a distinct type, so passing the use cases in the wrong order fails to
    // compile instead of wiring one use case in place of another.
    return new LiveHomeViewModel(liveHomeUseCase, liveHomeChannelUseCase, liveContentDetailUseCase, liveHomeMoreUseCase, liveCurrentProgramUseCase, getLockContentUseCase, addLockContentUseCase, removeLockContentUseCase, checkPasswordLockContentUseCase, liveAddFavoriteUseCase, liveRemoveFavoriteUseCase, getFavoritesUseCase, liveAddReminderUseCase, liveAddRecordUseCase, getClipsUseCase, getClipUseCase, getClipPagingUseCase, getChannelProgramsUseCase, getLiveTvHomeUseCase);
  }
}
