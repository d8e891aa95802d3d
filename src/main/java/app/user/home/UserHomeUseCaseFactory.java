package app.user.home;

import com.cylara.user.home.domain.useCase.DeletePlayListUseCase;
import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase;
import com.cylara.user.home.domain.useCase.GetBookmarkDetailUseCase;
import com.cylara.user.home.domain.useCase.GetBookmarksUseCase;
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase;
import com.cylara.user.home.domain.useCase.GetFavoriteDetailUseCase;
import com.cylara.user.home.domain.useCase.GetFavoritesUseCase;
import com.cylara.user.home.domain.useCase.GetPhoneNumberUseCase;
import com.cylara.user.home.domain.useCase.GetPlaylistDetailUseCase;
import com.cylara.user.home.domain.useCase.GetPlaylistUseCase;
import com.cylara.user.home.domain.useCase.GetReminderListUseCase;
import com.cylara.user.home.domain.useCase.GetSubscriptionsUseCase;
import com.cylara.user.home.domain.useCase.GetUserSpaceUseCase;
import com.cylara.user.home.domain.useCase.UpdateSubscribeStatusUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserHomeUseCaseFactory implements Factory<UserHomeViewModel> {
  /**
   * There is one final field per dependency, in the same order as the constructor parameters,
   * get's calls and newInstance's parameters. Adding or removing a dependency means changing all
   * four lists together.
   */
  public final Provider<GetUserSpaceUseCase> getUserSpaceUseCaseProvider;

  public final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

  public final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  public final Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider;

  public final Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider;

  public final Provider<GetPhoneNumberUseCase> getPhoneNumberUseCaseProvider;

  public final Provider<GetCopyrightStatusUseCase> getCopyrightStatusUseCaseProvider;

  public final Provider<UpdateSubscribeStatusUseCase> updateSubscribeStatusUseCaseProvider;

  public final Provider<GetBookmarkDetailUseCase> getBookmarkDetailUseCaseProvider;

  public final Provider<GetFavoriteDetailUseCase> getFavoriteDetailUseCaseProvider;

  public final Provider<GetPlaylistDetailUseCase> getPlaylistDetailUseCaseProvider;

  /**
   * These two reminder-list providers are the same types that ReminderListViewModelFactory takes,
   * but this factory holds its own references to them.
   */
  public final Provider<GetReminderListUseCase> getReminderListUseCaseProvider;

  public final Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider;

  public final Provider<DeletePlayListUseCase> deletePlayListUseCaseProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider only fails later, when get
   * calls it.
   */
  public UserHomeUseCaseFactory(Provider<GetUserSpaceUseCase> getUserSpaceUseCaseProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider,
      Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider,
      Provider<GetPhoneNumberUseCase> getPhoneNumberUseCaseProvider,
      Provider<GetCopyrightStatusUseCase> getCopyrightStatusUseCaseProvider,
      Provider<UpdateSubscribeStatusUseCase> updateSubscribeStatusUseCaseProvider,
      Provider<GetBookmarkDetailUseCase> getBookmarkDetailUseCaseProvider,
      Provider<GetFavoriteDetailUseCase> getFavoriteDetailUseCaseProvider,
      Provider<GetPlaylistDetailUseCase> getPlaylistDetailUseCaseProvider,
      Provider<GetReminderListUseCase> getReminderListUseCaseProvider,
      Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider,
      Provider<DeletePlayListUseCase> deletePlayListUseCaseProvider) {
    this.getUserSpaceUseCaseProvider = getUserSpaceUseCaseProvider;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
    this.getBookmarksUseCaseProvider = getBookmarksUseCaseProvider;
    this.getPlaylistUseCaseProvider = getPlaylistUseCaseProvider;
    this.getPhoneNumberUseCaseProvider = getPhoneNumberUseCaseProvider;
    this.getCopyrightStatusUseCaseProvider = getCopyrightStatusUseCaseProvider;
    this.updateSubscribeStatusUseCaseProvider = updateSubscribeStatusUseCaseProvider;
    this.getBookmarkDetailUseCaseProvider = getBookmarkDetailUseCaseProvider;
    this.getFavoriteDetailUseCaseProvider = getFavoriteDetailUseCaseProvider;
    this.getPlaylistDetailUseCaseProvider = getPlaylistDetailUseCaseProvider;
    this.getReminderListUseCaseProvider = getReminderListUseCaseProvider;
    this.deleteReminderListUseCaseProvider = deleteReminderListUseCaseProvider;
    this.deletePlayListUseCaseProvider = deletePlayListUseCaseProvider;
  }

  @Override
  public UserHomeViewModel get() {
    // Arguments are evaluated left to right in field order. If a provider throws, the providers
    // before it have already been read and the rest are skipped. For example, if the sixth,
    // getPhoneNumberUseCaseProvider, throws, the first five were read, the remaining eight were
    // not, and no view model is returned.
    return newInstance(getUserSpaceUseCaseProvider.get(), getSubscriptionsUseCaseProvider.get(), getFavoritesUseCaseProvider.get(), getBookmarksUseCaseProvider.get(), getPlaylistUseCaseProvider.get(), getPhoneNumberUseCaseProvider.get(), getCopyrightStatusUseCaseProvider.get(), updateSubscribeStatusUseCaseProvider.get(), getBookmarkDetailUseCaseProvider.get(), getFavoriteDetailUseCaseProvider.get(), getPlaylistDetailUseCaseProvider.get(), getReminderListUseCaseProvider.get(), deleteReminderListUseCaseProvider.get(), deletePlayListUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the providers in the same
   * fourteen-slot order.
   */
  public static UserHomeUseCaseFactory create(
      Provider<GetUserSpaceUseCase> getUserSpaceUseCaseProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider,
      Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider,
      Provider<GetPhoneNumberUseCase> getPhoneNumberUseCaseProvider,
      Provider<GetCopyrightStatusUseCase> getCopyrightStatusUseCaseProvider,
      Provider<UpdateSubscribeStatusUseCase> updateSubscribeStatusUseCaseProvider,
      Provider<GetBookmarkDetailUseCase> getBookmarkDetailUseCaseProvider,
      Provider<GetFavoriteDetailUseCase> getFavoriteDetailUseCaseProvider,
      Provider<GetPlaylistDetailUseCase> getPlaylistDetailUseCaseProvider,
      Provider<GetReminderListUseCase> getReminderListUseCaseProvider,
      Provider<DeleteReminderListUseCase> deleteReminderListUseCaseProvider,
      Provider<DeletePlayListUseCase> deletePlayListUseCaseProvider) {
    return new UserHomeUseCaseFactory(getUserSpaceUseCaseProvider, getSubscriptionsUseCaseProvider, getFavoritesUseCaseProvider, getBookmarksUseCaseProvider, getPlaylistUseCaseProvider, getPhoneNumberUseCaseProvider, getCopyrightStatusUseCaseProvider, updateSubscribeStatusUseCaseProvider, getBookmarkDetailUseCaseProvider, getFavoriteDetailUseCaseProvider, getPlaylistDetailUseCaseProvider, getReminderListUseCaseProvider, deleteReminderListUseCaseProvider, deletePlayListUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases the caller already holds, without providers. get
   * also goes through here, so both paths call the constructor the same way.
   */
  public static UserHomeViewModel newInstance(GetUserSpaceUseCase getUserSpaceUseCase,
      GetSubscriptionsUseCase getSubscriptionsUseCase, GetFavoritesUseCase getFavoritesUseCase,
      GetBookmarksUseCase getBookmarksUseCase, GetPlaylistUseCase getPlaylistUseCase,
      GetPhoneNumberUseCase getPhoneNumberUseCase,
      GetCopyrightStatusUseCase getCopyrightStatusUseCase,
      UpdateSubscribeStatusUseCase updateSubscribeStatusUseCase,
      GetBookmarkDetailUseCase getBookmarkDetailUseCase,
      GetFavoriteDetailUseCase getFavoriteDetailUseCase,
      GetPlaylistDetailUseCase getPlaylistDetailUseCase,
      GetReminderListUseCase getReminderListUseCase,
      DeleteReminderListUseCase deleteReminderListUseCase,
      DeletePlayListUseCase deletePlayListUseCase) {
    // Each argument's position must match the corresponding parameter of UserHomeViewModel's
    // constructor.
    return new UserHomeViewModel(getUserSpaceUseCase, getSubscriptionsUseCase, getFavoritesUseCase, getBookmarksUseCase, getPlaylistUseCase, getPhoneNumberUseCase, getCopyrightStatusUseCase, updateSubscribeStatusUseCase, getBookmarkDetailUseCase, getFavoriteDetailUseCase, getPlaylistDetailUseCase, getReminderListUseCase, deleteReminderListUseCase, deletePlayListUseCase);
  }
}
