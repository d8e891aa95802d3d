/*
 * Backs the live TV home screen: it loads home data, per-category channel lists, extra home
 * sections and the current program name, and it tracks the selected channel along with the
 * favorite and locked content ids. Each use-case call is turned into a ViewState (loading, data,
 * error or complete) on a MutableLiveData, or on a SingleLiveEvent for one-shot results. The
 * favorite and lock id lists are shared state: they are refetched after every add or remove
 * attempt and whenever the channel changes. A socket stream is built by initSocketArgs, observed
 * by the caller, and released through cancelSocketObserver.
 */
package com.cylara.live.presentation.home

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.handleCompletion
import com.cylara.core.helper.handleResult
import com.cylara.core.helper.network.AppPreferences
import com.cylara.live.domain.model.BaseLiveHomeModel
import com.cylara.live.domain.model.BaseUserContentModel
import com.cylara.live.domain.model.ChannelCategoryModel
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.useCase.AddLockContentUseCase
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase
import com.cylara.live.domain.useCase.GetFavoritesUseCase
import com.cylara.live.domain.useCase.GetLiveCurrentProgramUseCase
import com.cylara.live.domain.useCase.GetLiveHomeChannelUseCase
import com.cylara.live.domain.useCase.GetLiveHomeMoreUseCase
import com.cylara.live.domain.useCase.GetLiveHomeUseCase
import com.cylara.live.domain.useCase.GetLockContentUseCase
import com.cylara.live.domain.useCase.LiveAddFavoriteUseCase
import com.cylara.live.domain.useCase.LiveAddRecordUseCase
import com.cylara.live.domain.useCase.LiveAddReminderUseCase
import com.cylara.live.domain.useCase.LiveRemoveFavoriteUseCase
import com.cylara.live.domain.useCase.RemoveLockContentUseCase
import com.cylara.live.presentation.commenting.SocketLiveData



import java.util.UUID

import javax.inject.Inject

class LiveHomeViewModel @Inject constructor(
    private val getLiveHomeUseCase: GetLiveHomeUseCase,
    private val getLiveHomeChannelUseCase: GetLiveHomeChannelUseCase,
    private val getLiveHomeMoreUseCase: GetLiveHomeMoreUseCase,
    private val getLiveCurrentProgramUseCase: GetLiveCurrentProgramUseCase,
    private val getLockContentUseCase: GetLockContentUseCase,
    private val addLockContentUseCase: AddLockContentUseCase,
    private val removeLockContentUseCase: RemoveLockContentUseCase,
    private val checkPasswordLockContentUseCase: CheckPasswordLockContentUseCase,
    private val addFavoriteUseCase: LiveAddFavoriteUseCase,
    private val removeFavoriteUseCase: LiveRemoveFavoriteUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val addReminderUseCase: LiveAddReminderUseCase,
    private val addRecordUseCase: LiveAddRecordUseCase,

    ) : ViewModel() {


    var defaultChannel: ChannelModel? = null
    /**
     * Category id of the latest getLiveHomeChannel request, used with the loading state to drop
     * repeat requests.
     */
    private var lastCategoryChannelId: String? = null
    /**
     * Null until initSocketArgs runs and again after cancelSocketObserver; callers must null-check
     * before observing.
     */
    var socketLiveData: SocketLiveData? = null
    private val viewStateAddReminder: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    val viewStateAddRecord: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    var currentProgram: SingleLiveEvent<LiveProgramModel> = SingleLiveEvent()
    /**
     * First value tells whether the change came from the home live tab (isFromHomeLive); second is
     * the newly selected channel.
     */
    private val currentChannel: SingleLiveEvent<Pair<Boolean, ChannelModel>> = SingleLiveEvent()
    val getCurrentChannel: LiveData<Pair<Boolean, ChannelModel>> get() = currentChannel
    val viewState: MutableLiveData<ViewState<BaseLiveHomeModel>> = MutableLiveData()
    val channelCategories: MutableList<ChannelCategoryModel> = ArrayList()
    val channels: MutableList<ChannelModel> = ArrayList()
    val viewStateChannel: MutableLiveData<ViewState<List<ChannelModel>>> = MutableLiveData()
    val viewStateHomeMore: MutableLiveData<ViewState<List<LiveHomeModel>>> = MutableLiveData()
    val currentTabPosition: MutableLiveData<Int> = MutableLiveData()
    val currentProgramName: MutableLiveData<String> = MutableLiveData()

    val channelDeepLinkInfo: MutableLiveData<LiveContentDetailModel> = MutableLiveData()


    /**
     * Last successful channel list per category id; a later fetch for the same id overwrites the
     * entry.
     */
    private val channelContents: HashMap<String, List<ChannelModel>> = hashMapOf()

    /**
     * Copied from the selected channel in changeCurrentChannel; empty until the first change. type
     * holds channel.type as a string.
     */
    var type = ""
    var channelNo = ""

    val viewStateGetFavorite: SingleLiveEvent<ViewState<BaseUserContentModel>> = SingleLiveEvent()
    val viewStateFavorite: SingleLiveEvent<ViewState<Boolean>> = SingleLiveEvent()
    /**
     * Content ids from the last successful favorites fetch; it is cleared and refilled only on
     * success, so after an error it keeps the previous ids.
     */
    val channelFavoriteList: MutableList<String> = mutableListOf()

    val viewStateGetLock: SingleLiveEvent<ViewState<List<String>>> = SingleLiveEvent()
    val viewStateLockState: SingleLiveEvent<ViewState<Boolean>> = SingleLiveEvent()
    val viewStateCheckPlayLockPassword: SingleLiveEvent<ViewState<ChannelModel>> =
        SingleLiveEvent()

    val viewStateCheckLockStatePassword: SingleLiveEvent<ViewState<Boolean>> = SingleLiveEvent()

    /**
     * Locked content ids, replaced wholesale on each successful getLock and left unchanged when
     * that fetch fails.
     */
    val channelLockList: MutableList<String> = mutableListOf()


    // Stored auth token, read once; empty when preferences are unavailable
    private val token by lazy {

        AppPreferences.preferences?.getString("TOKEN", "") ?: ""

    }

    /**
     * Makes a new random UUID on every call, so each socket built by initSocketArgs gets a
     * different id.
     */
    private fun getDeviceId(): String {
        return UUID.randomUUID().toString()

    }


    private fun getFavorite() {
        getFavoritesUseCase.executeAsync(Unit).handleResult({
            viewStateGetFavorite.value = ViewData(it)
            channelFavoriteList.clear()
            channelFavoriteList.addAll(it.contentIds)
        }, {
            viewStateGetFavorite.value = ViewError(it.message)

        })

    }

    private fun getLock() {
        getLockContentUseCase.executeAsync(Unit).handleResult({
            viewStateGetLock.value = ViewData(it)
            channelLockList.clear()
            channelLockList.addAll(it)
        }, {
            viewStateGetLock.value = ViewError(it.message)

        })
    }

    /**
     * On error it posts an empty string so observers replace any earlier program name rather than
     * keep a stale one.
     */
    fun getCurrentProgramName(id: String) {

        getLiveCurrentProgramUseCase.executeAsync(id).handleResult(
            doOnSuccess =
            {
                currentProgramName.postValue(it)
            },
            doOnError =
            {
               currentProgramName.postValue("")
            }

        )

    }

    /**
     * Favorites are refetched after both success and failure, so channelFavoriteList is resynced
     * with the server whatever the outcome.
     */
    fun addFavorite(id: String, contentType: Int) {

        getFavorite()

        addFavoriteUseCase.executeAsync(Pair(id, contentType)).handleCompletion({
            viewStateFavorite.value = ViewData(true)
            getFavorite()

        }, {
            viewStateFavorite.value = ViewError(it.message)
            getFavorite()
        })

    }

    /**
     * On success it emits true on the lock-state event, which removeLock shares with false; the
     * lock list is reloaded after either outcome.
     */
    fun addLock(id: String, contentType: Int) {

        addLockContentUseCase.executeAsync(Pair(id, contentType)).handleCompletion({
            viewStateLockState.value = ViewData(true)
            getLock()

        }, {
            viewStateLockState.value = ViewError(it.message)
            getLock()

        })

    }

    /**
     * On success two values are set in a row: active observers receive ViewData(true) and then
     * ViewDataComplete, while an observer that becomes active later only sees ViewDataComplete,
     * the stored value.
     */
    fun addRecord(channelNo: String, programId: String) {

        addRecordUseCase.executeAsync(Pair(channelNo, programId)).handleCompletion({
            viewStateAddRecord.value = ViewData(true)
            viewStateAddRecord.value = ViewDataComplete

        }, {
            viewStateAddRecord.value = ViewError(it.message)

        })

    }

    /**
     * Follows the same two-step success signal as addRecord, ending on ViewDataComplete.
     */
    fun addReminder(id: String) {


        addReminderUseCase.executeAsync(id).handleCompletion({
            viewStateAddReminder.value = ViewData(true)
            viewStateAddReminder.value = ViewDataComplete

        }, {
            viewStateAddReminder.value = ViewError(it.message)

        })

    }


    /**
     * Removes only the observers tied to this lifecycle owner, then drops the reference so a new
     * socket is needed before observing again.
     */
    fun cancelSocketObserver(lifecycle: LifecycleOwner) {
        socketLiveData?.removeObservers(lifecycle)
        socketLiveData = null

    }


    /**
     * The lock and favorite fetches start before the channel event is emitted but finish later, so
     * observers of the channel may still read the previous id lists at first.
     */
    fun changeCurrentChannel(channel: ChannelModel, isFromHomeLive: Boolean = false) {

        Log.e("Jordan", "changeCurrentChannel")

        getLock()
        getFavorite()



        currentChannel.value = Pair(isFromHomeLive, channel)
        type = channel.type.toString()
        channelNo = channel.channelNo

    }


    /**
     * On success it emits the channel that was passed in, so the observer knows which channel to
     * start once the password is accepted.
     */
    fun checkPasswordPlayLock(password: String, channel: ChannelModel) {
        checkPasswordLockContentUseCase.executeAsync(password).handleCompletion({
            viewStateCheckPlayLockPassword.value =
                ViewData(channel)

        }, {
            viewStateCheckPlayLockPassword.value = ViewError(it.message)
        })
    }

    /**
     * Uses the same password check as checkPasswordPlayLock but reports on a separate event, so
     * the lock-toggle and playback flows don't receive each other's results.
     */
    fun checkPasswordStateLock(password: String) {
        checkPasswordLockContentUseCase.executeAsync(password).handleCompletion({
            viewStateCheckLockStatePassword.value = ViewData(true)

        }, {
            viewStateCheckLockStatePassword.value = ViewError(it.message)
        })
    }

    /**
     * Both lists are cleared and refilled before ViewData is emitted, so observers reading
     * channels or channelCategories see the new data; on error the old contents stay.
     */
    fun getLiveHome() {


        viewState.value = ViewLoading
        getLiveHomeUseCase.executeAsync(Unit).handleResult({
            channelCategories.clear()
            channelCategories.addAll(it.channelCategories)
            channels.clear()
            channels.addAll(it.channels)
            viewState.value = ViewData(it)


        }, {
            viewState.value = ViewError(it.message)
        })
    }


    fun getLiveHomeChannel(id: String) {

        // Skips the call only when a load for the same id is still in flight. For example, tapping
        // category "a" twice quickly starts one request, while tapping "a" and then "b" starts
        // two.
        if (viewStateChannel.value is ViewLoading && lastCategoryChannelId == id)
            return
        lastCategoryChannelId = id
        viewStateChannel.value = ViewLoading
        getLiveHomeChannelUseCase.executeAsync(id).handleResult({
            viewStateChannel.value = ViewData(it)
            channelContents[id] = it

        }, {
            viewStateChannel.value = ViewError(it.message)
        })
    }

    fun getLiveHomeMore() {
        // No loading state is emitted here, unlike getLiveHome and getLiveHomeChannel; observers
        // only get data or an error.
        getLiveHomeMoreUseCase.executeAsync(Unit).handleResult({
            viewStateHomeMore.value = ViewData(it)

        }, {
            viewStateHomeMore.value = ViewError(it.message)
        })
    }

    fun initSocketArgs(channelId: String) {
        socketLiveData = null

        // Combines the channel id, the stored token and a fresh device id with the gamification
        // socket type.
        socketLiveData = SocketLiveData(channelId, token, getDeviceId(), SocketType.GAMIFICATION)
    }

    /**
     * Emits false on the shared favorite event, so observers can tell a removal from an add
     * (true); favorites are refetched after either outcome.
     */
    fun removeFavorite(id: String, contentType: Int) {

        getFavorite()
        removeFavoriteUseCase.executeAsync(Pair(id, contentType)).handleCompletion({
            viewStateFavorite.value = ViewData(false)
            getFavorite()

        }, {
            viewStateFavorite.value = ViewError(it.message)
            getFavorite()
        })
    }

    /**
     * Takes only the content id, unlike addLock; success emits false on the lock-state event and
     * the lock list is reloaded either way.
     */
    fun removeLock(id: String) {
        removeLockContentUseCase.executeAsync(id).handleCompletion({
            viewStateLockState.value = ViewData(false)
            getLock()

        }, {
            viewStateLockState.value = ViewError(it.message)
            getLock()
        })
    }

}
