package com.cylara.user.home.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.helper.safeAsync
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
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.NetworkState
import network.result.ApiResult

/**
 * Each dependency is a use case that handles one fetch or mutation, so every public method here
 * only chooses which holder gets the result.
 */
internal class UserHomeViewModel @Inject constructor(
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

    /**
     * These holders are public and mutable, so screens observe them directly. A holder stays unset
     * until its loader is first called.
     */
    val viewStateUserSpace = MutableLiveData<ViewState<UserSpaceModel>>()
    val viewStateUserPhoneNumber = MutableLiveData<ViewState<String>>()
    val viewStateUserSubscriptions = MutableLiveData<ViewState<List<UserSubscriptionModel>>>()
    val viewStateUserFavorite = MutableLiveData<ViewState<BaseUserContentModel>>()
    val viewStateUserBookmark = MutableLiveData<ViewState<BaseUserContentModel>>()
    val viewStateUserPlaylist = MutableLiveData<ViewState<BaseUserContentModel>>()
    val viewStateUserReminder = MutableLiveData<ViewState<List<ReminderModel>>>()
    val viewStateDeletePlaylist = MutableLiveData<ViewState<PlaylistEntity>>()
    val viewStateUserBookmarkDetail = MutableLiveData<ViewState<List<UserContentModel>>>()
    val viewStateUserFavoriteDetail = MutableLiveData<ViewState<List<UserContentModel>>>()
    val viewStateUserPlaylistDetail = MutableLiveData<ViewState<List<PlaylistEntity>>>()
    /**
     * Starts as false, so observers see false until a successful fetch replaces it. Only a
     * read-only view is exposed.
     */
    private val _copyRightStatus = MutableLiveData(false)
    val copyRightStatus: LiveData<Boolean> = _copyRightStatus

    /**
     * An empty list becomes ViewEmpty and a non-empty list becomes ViewData. A failure gives
     * ViewError with no message, unlike most loaders below, which pass the error's message.
     */
    fun gerReminder() {
        getReminderListUseCase.executeAsync(Unit).safeAsync(
            onSuccess = {
                if (it.isEmpty()) {
                    viewStateUserReminder.value = ViewEmpty()
                } else {
                    viewStateUserReminder.value = ViewData(it)
                }
            },
            onFailure = {
                viewStateUserReminder.value = ViewError()
            }
        )
    }

    /**
     * A successful delete re-runs gerReminder, so the reminder holder shows the server's list and
     * is not edited locally. A failure is ignored and leaves the current reminder state unchanged.
     */
    fun deleteReminder(id: String) {
        deleteReminderListUseCase.executeAsync(id).safeAsync(
            onSuccess = {
                gerReminder()
            },
            onFailure = {}
        )
    }

    fun deletePlaylist(data: PlaylistEntity) {
        // The not-null assertion throws before any request is made if the entity has no id.
        deletePlayListUseCase.executeAsync(data.id!!).safeAsync(
            onSuccess = {
                viewStateDeletePlaylist.value = ViewData(data)
            },
            onFailure = {}
        )
    }

    fun getPaymentCopyRightStatus() {
        // When offline, the method returns without touching the flag, so it keeps its last value.
        if (!NetworkState.isConnected()) return
        viewModelScope.launch {
            // Only the Success and Error results are handled. A success stores the returned
            // boolean.
            when (val result = getCopyrightStatusUseCase.invoke()) {
                is ApiResult.Success -> _copyRightStatus.value = result.value
                is ApiResult.Error -> {
                    // retry after a short pause
                    delay(3000)
                    // Each retry launches a new coroutine and re-checks connectivity first. As a
                    // result, retries happen every 3000 ms while the device stays connected and
                    // errors continue, and they stop once it is offline or the ViewModel's scope
                    // is cancelled.
                    getPaymentCopyRightStatus()
                }
            }
        }

    }

    /**
     * The id and checked flag travel together as a Pair. Both callbacks are empty, so no holder
     * reports the outcome, and the UI gets no confirmation or error.
     */
    fun updateSubscribeStatus(id: String, checked: Boolean) {
        updateSubscribeStatusUseCase.executeAsync(Pair(id, checked)).safeAsync(
            {}, {}
        )
    }

    /**
     * A failure passes the throwable's message into ViewError, so the screen can show the cause.
     */
    fun userSpace() {
        getUserSpaceUseCase.executeAsync(Unit).safeAsync(
            onSuccess = {
                viewStateUserSpace.value = ViewData(it)
            },
            onFailure = {
                viewStateUserSpace.value = ViewError(it.message)
            }
        )
    }

    /**
     * A failure here sets ViewError without a message.
     */
    fun getPhoneNumber() {
        getPhoneNumber.executeAsync(Unit).safeAsync(
            onSuccess = {
                viewStateUserPhoneNumber.value = ViewData(it)
            },
            onFailure = {
                viewStateUserPhoneNumber.value = ViewError()
            }
        )
    }


    fun userSubscription() {
        getSubscriptionsUseCase.executeAsync(Unit).safeAsync(
            onSuccess = {
                viewStateUserSubscriptions.value = ViewData(it)
            },
            onFailure = {
                viewStateUserSubscriptions.value = ViewError(it.message)
            }
        )
    }

    /**
     * The emptiness test looks at the nested contents list. For example, favorites with zero items
     * give ViewEmpty even though the model itself was returned.
     */
    fun userFavorite() {
        getFavoritesUseCase.executeAsync(Unit).safeAsync(
            onSuccess = {
                if (it.contents.contents.isEmpty()) {
                    viewStateUserFavorite.value = ViewEmpty()
                } else {
                    viewStateUserFavorite.value = ViewData(it)
                }
            },
            onFailure = {
                viewStateUserFavorite.value = ViewError(it.message)
            }
        )
    }

    /**
     * The ids are forwarded unchanged, and a successful result always becomes ViewData, even when
     * the returned list is empty.
     */
    fun getFavoriteDetail(ids: List<String>) {
        getFavoriteDetailUseCase.executeAsync(ids).safeAsync(
            onSuccess = {
                viewStateUserFavoriteDetail.value = ViewData(it)
            },
            onFailure = {
                viewStateUserFavoriteDetail.value = ViewError(it.message)
            }
        )
    }

    /**
     * Follows the same rule as the favorite detail: any success is ViewData, and a failure carries
     * the message.
     */
    fun getBookmarkDetail(ids: List<String>) {
        getBookmarkDetailUseCase.executeAsync(ids).safeAsync(
            onSuccess = {
                viewStateUserBookmarkDetail.value = ViewData(it)
            },
            onFailure = {
                viewStateUserBookmarkDetail.value = ViewError(it.message)
            }
        )
    }

    fun getPlaylistDetail(ids: List<String>) {
        getPlaylistDetailUseCase.executeAsync(ids).safeAsync(
            onSuccess = {
                viewStateUserPlaylistDetail.value = ViewData(it)
            },
            onFailure = {
                viewStateUserPlaylistDetail.value = ViewError(it.message)
            }
        )
    }

    /**
     * The empty check matches userFavorite, so an empty bookmark list shows the empty state and
     * not an empty data list.
     */
    fun userBookmark() {
        getBookmarksUseCase.executeAsync(Unit).safeAsync(
            onSuccess = {
                if (it.contents.contents.isEmpty()) {
                    viewStateUserBookmark.value = ViewEmpty()
                } else {
                    viewStateUserBookmark.value = ViewData(it)
                }
            },
            onFailure = {
                viewStateUserBookmark.value = ViewError(it.message)
            }
        )
    }

    /**
     * Applies the same empty-versus-data choice as the favorite and bookmark loaders, written as a
     * single expression.
     */
    fun userPlaylist() {
        getPlaylistUseCase.executeAsync(Unit).safeAsync(
            onSuccess = {
                viewStateUserPlaylist.value =
                    if (it.contents.contents.isEmpty()) ViewEmpty() else ViewData(
                        it
                    )
            },
            onFailure = {
                viewStateUserPlaylist.value = ViewError(it.message)
            }
        )
    }
}
