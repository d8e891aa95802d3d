package app.user.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthHelper
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.user.home.data.entity.PlaylistEntity
import com.cylara.user.home.domain.model.BaseUserContentModel
import com.cylara.user.home.domain.model.ReminderModel
import com.cylara.user.home.domain.model.UserContentModel
import com.cylara.user.home.domain.model.UserSpaceModel
import com.cylara.user.home.domain.useCase.DeletePlayListUseCase
import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase
import com.cylara.user.home.domain.useCase.GetBookmarkDetailUseCase
import com.cylara.user.home.domain.useCase.GetBookmarksUseCase
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import com.cylara.user.home.domain.useCase.GetFavoriteDetailUseCase
import com.cylara.user.home.domain.useCase.GetFavoritesUseCase
import com.cylara.user.home.domain.useCase.GetPhoneNumberUseCase
import com.cylara.user.home.domain.useCase.GetPlaylistDetailUseCase
import com.cylara.user.home.domain.useCase.GetPlaylistUseCase
import com.cylara.user.home.domain.useCase.GetReminderListUseCase
import com.cylara.user.home.domain.useCase.GetSubscriptionsUseCase
import com.cylara.user.home.domain.useCase.GetUserSpaceUseCase
import com.cylara.user.home.domain.useCase.UpdateSubscribeStatusUseCase
import com.cylara.user.setting.domain.model.UserSubscriptionModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.result.Result
import javax.inject.Inject

/**
 * All fourteen use cases are injected, and each method uses exactly one of them.
 */
class UserHomeViewModel @Inject constructor(
    private val getUserSpaceUseCase: GetUserSpaceUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val getBookmarksUseCase: GetBookmarksUseCase,
    private val getPlaylistUseCase: GetPlaylistUseCase,
    private val getPhoneNumber: GetPhoneNumberUseCase,
    private val getCopyrightStatusUseCase: GetCopyrightStatusUseCase,
    private val updateSubscribeStatusUseCase: UpdateSubscribeStatusUseCase,
    private val getBookmarkDetailUseCase: GetBookmarkDetailUseCase,
    private val getFavoriteDetailUseCase: GetFavoriteDetailUseCase,
    private val getPlaylistDetailUseCase: GetPlaylistDetailUseCase,
    private val getReminderListUseCase: GetReminderListUseCase,
    private val deleteReminderListUseCase: DeleteReminderListUseCase,
    private val deletePlayListUseCase: DeletePlayListUseCase
) : ViewModel() {

    private val userSpaceState = MutableLiveData<ViewState<UserSpaceModel>>()
    private val phoneNumberState = MutableLiveData<ViewState<String>>()
    private val subscriptionsState = MutableLiveData<ViewState<List<UserSubscriptionModel>>>()
    private val favoritesState = MutableLiveData<ViewState<BaseUserContentModel>>()
    private val bookmarksState = MutableLiveData<ViewState<BaseUserContentModel>>()
    private val playlistState = MutableLiveData<ViewState<BaseUserContentModel>>()
    private val reminderState = MutableLiveData<ViewState<List<ReminderModel>>>()

    /**
     * This holder only ever receives ViewData carrying the entity that was just deleted; a failed
     * delete leaves it unchanged.
     */
    private val deletedPlaylistState = MutableLiveData<ViewState<PlaylistEntity>>()
    private val bookmarkDetailState = MutableLiveData<ViewState<List<UserContentModel>>>()
    private val favoriteDetailState = MutableLiveData<ViewState<List<UserContentModel>>>()
    private val playlistDetailState = MutableLiveData<ViewState<List<PlaylistEntity>>>()
    private val copyrightFlag = MutableLiveData(false)
    private val copyrightStatus: LiveData<Boolean> = copyrightFlag

    fun getUserSpaceState() = userSpaceState

    fun getSubscriptionsState() = subscriptionsState

    /**
     * The id and flag are packed into a Pair for the use case; both callbacks are empty, so no
     * state changes on success or failure.
     */
    fun updateSubscribeStatus(id: String, subscribeType: Boolean) {
        subscribeCompletable(updateSubscribeStatusUseCase.executeAsync(Pair(id, subscribeType)), {}, {})
    }

    fun loadBookmarks() {
        subscribeSingle(getBookmarksUseCase.executeAsync(Unit), {
            // Emptiness is judged by the nested contents.contents list, so a model whose inner
            // list has zero items becomes ViewEmpty rather than ViewData. loadFavorites and
            // loadPlaylists follow the same pattern.
            if (it.contents.contents.isEmpty()) {
                bookmarksState.value = ViewEmpty()
            } else {
                bookmarksState.value = ViewData(it)
            }
        }, {
            bookmarksState.value = ViewError(it.message)
        })
    }

    fun loadFavorites() {
        subscribeSingle(getFavoritesUseCase.executeAsync(Unit), {
            if (it.contents.contents.isEmpty()) {
                favoritesState.value = ViewEmpty()
            } else {
                favoritesState.value = ViewData(it)
            }
        }, {
            favoritesState.value = ViewError(it.message)
        })
    }

    fun loadPlaylists() {
        subscribeSingle(getPlaylistUseCase.executeAsync(Unit), {
            if (it.contents.contents.isEmpty()) {
                playlistState.value = ViewEmpty()
            } else {
                playlistState.value = ViewData(it)
            }
        }, {
            playlistState.value = ViewError(it.message)
        })
    }

    fun loadUserSpace() {
        // There is no empty check here or in loadSubscriptions, so any successful result,
        // including an empty subscription list, becomes ViewData.
        subscribeSingle(getUserSpaceUseCase.executeAsync(Unit), {
            userSpaceState.value = ViewData(it)
        }, {
            userSpaceState.value = ViewError(it.message)
        })
    }

    fun loadSubscriptions() {
        subscribeSingle(getSubscriptionsUseCase.executeAsync(Unit), {
            subscriptionsState.value = ViewData(it)
        }, {
            subscriptionsState.value = ViewError(it.message)
        })
    }

    fun deletePlaylist(data: PlaylistEntity) {
        // The entity's id must be non-null, or !! throws before the use case runs. On success the
        // whole entity is posted back so the screen knows which playlist was removed.
        subscribeCompletable(deletePlayListUseCase.executeAsync(data.id!!), {
            deletedPlaylistState.value = ViewData(data)
        }, {})

    }

    fun deleteReminder(id: String) {
        // After a successful delete the full list is fetched again instead of editing
        // reminderState locally, so deleting the last reminder ends in ViewEmpty.
        subscribeCompletable(deleteReminderListUseCase.executeAsync(id), {
            loadReminders()
        }, {})
    }

    fun loadReminders() {
        subscribeSingle(getReminderListUseCase.executeAsync(Unit), {
            // isNullOrEmpty treats a null result and a list with zero reminders the same way, both
            // producing ViewEmpty.
            if (it.isNullOrEmpty()) {
                reminderState.value = ViewEmpty()
            } else {
                reminderState.value = ViewData(it)
            }
        }, {
            // Unlike most other loaders, this error carries no message.
            reminderState.value = ViewError()
        })
    }

    fun loadBookmarkDetails(ids: List<String>) {
        // The ids are passed through unchanged, and any successful list is stored as ViewData even
        // when it is empty. The favorite and playlist detail loaders behave the same way.
        subscribeSingle(getBookmarkDetailUseCase.executeAsync(ids), {
            bookmarkDetailState.value = ViewData(it)
        }, {
            bookmarkDetailState.value = ViewError(it.message)
        })
    }

    /**
     * This is the only getter that returns a read-only LiveData; the others return their
     * MutableLiveData holders.
     */
    fun getCopyrightStatus() = copyrightStatus

    fun loadFavoriteDetails(ids: List<String>) {
        subscribeSingle(getFavoriteDetailUseCase.executeAsync(ids), {
            favoriteDetailState.value = ViewData(it)
        }, {
            favoriteDetailState.value = ViewError(it.message)
        })
    }

    fun checkPaymentCopyright() {
        // When the user is logged out nothing runs, and the flag keeps whatever value it last had.
        if (AuthHelper.isLoggedIn().not()) return
        viewModelScope.launch {
            // invoke suspends and returns a Result, and the when handles both its Success and
            // Failure cases.
            when (val res = getCopyrightStatusUseCase.invoke()) {
                is Result.Success -> {
                    copyrightFlag.value = res.value
                }
                is Result.Failure -> {
                    // retry after a short pause
                    delay(3000)
                    // Each failure waits 3000 ms and then calls the method again, which rechecks
                    // login and launches a new coroutine. The cycle repeats until a success, a
                    // logout, or the cancellation of viewModelScope when the ViewModel is cleared.
                    checkPaymentCopyright()
                }
            }
        }
    }

    fun loadPhoneNumber() {
        subscribeSingle(getPhoneNumber.executeAsync(Unit), {
            phoneNumberState.value = ViewData(it)
        }, {
            // This error carries no message, so observers cannot tell why the lookup failed.
            phoneNumberState.value = ViewError()
        })
    }

    fun loadPlaylistDetails(ids: List<String>) {
        subscribeSingle(getPlaylistDetailUseCase.executeAsync(ids), {
            playlistDetailState.value = ViewData(it)
        }, {
            playlistDetailState.value = ViewError(it.message)
        })
    }

    fun getDeletedPlaylistState() = deletedPlaylistState

    fun getBookmarksState() = bookmarksState

    fun getBookmarkDetailState() = bookmarkDetailState

    fun getFavoritesState() = favoritesState

    fun getFavoriteDetailState() = favoriteDetailState

    fun getPhoneNumberState() = phoneNumberState

    fun getPlaylistState() = playlistState

    fun getPlaylistDetailState() = playlistDetailState

    fun getReminderState() = reminderState
}
