/*
 * Holds the state behind the live TV screens. It calls domain use cases for the home page, channel
 * lists, clips, programs, favorites, locks, reminders and recordings, and publishes each result as
 * a ViewState in LiveData fields that the UI observes. Callback-style use cases go through
 * subscribeSingle or subscribeCompletable, while suspend ones run in viewModelScope. Channels from
 * the home load, plus channel lists cached per category, stay in memory so findChannelById can
 * often answer without a request. Favorite and lock changes end by reloading their id lists, and
 * selectChannel starts the lock, favorite, clip and program loads for the chosen channel.
 */
package auth.lock

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.cylara.live.presentation.commenting.SocketLiveData
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.live.domain.model.BaseLiveHomeModel
import com.cylara.live.domain.model.BaseUserContentModel
import com.cylara.live.domain.model.ChannelCategoryModel
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.data.entity.asModel
import kotlinx.coroutines.flow.map
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.LiveTvHomeViewType
import com.cylara.live.domain.model.ProgramModel
import com.cylara.live.domain.model.SocketType
import com.cylara.live.domain.useCase.AddLockContentUseCase
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase
import com.cylara.live.domain.useCase.GetChannelProgramsUseCase
import com.cylara.live.domain.useCase.GetClipPagingUseCase
import com.cylara.live.domain.useCase.GetClipUseCase
import com.cylara.live.domain.useCase.GetClipsUseCase
import com.cylara.live.domain.useCase.GetFavoritesUseCase
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase
import com.cylara.live.domain.useCase.GetLiveCurrentProgramUseCase
import com.cylara.live.domain.useCase.GetLiveHomeChannelUseCase
import com.cylara.live.domain.useCase.GetLiveHomeMoreUseCase
import com.cylara.live.domain.useCase.GetLiveHomeUseCase
import com.cylara.live.domain.useCase.GetLiveTvHomeUseCase
import com.cylara.live.domain.useCase.GetLockContentUseCase
import com.cylara.live.domain.useCase.LiveAddFavoriteUseCase
import com.cylara.live.domain.useCase.LiveAddRecordUseCase
import com.cylara.live.domain.useCase.LiveAddReminderUseCase
import com.cylara.live.domain.useCase.LiveRemoveFavoriteUseCase
import com.cylara.live.domain.useCase.RemoveLockContentUseCase
import javax.inject.Inject
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import livetv.LiveTvHomeUi

/**
 * The class has no init block, so nothing loads until one of the fetch or select methods below is
 * called.
 */
class LiveHomeViewModel @Inject constructor(
    private val getLiveHomeUseCase: GetLiveHomeUseCase,
    private val getLiveHomeChannelUseCase: GetLiveHomeChannelUseCase,
    private val getLiveContentDetailUseCase: GetLiveContentDetailUseCase,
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
    private val getClipsUseCase: GetClipsUseCase,
    private val getClipUseCase: GetClipUseCase,
    private val getClipPagingUseCase: GetClipPagingUseCase,
    private val getChannelProgramsUseCase: GetChannelProgramsUseCase,
    private val getLiveTvHomeUseCase: GetLiveTvHomeUseCase,
) : ViewModel() {

    private val reminderState = MutableLiveData<ViewState<Boolean>>()
    val recordState = MutableLiveData<ViewState<Boolean>>()
    val selectedClip = SingleLiveEvent<ClipModel?>()
    var currentChannel: ChannelModel? = null
    var searchClipId: String? = null
    var selectedProgram = SingleLiveEvent<LiveProgramModel?>()
    /**
     * Holds the isFromLs flag and the channel, set by selectChannel. Its channel id is the first
     * choice when getClipsWithProgram resolves a channel.
     */
    private val channelSelection = SingleLiveEvent<Pair<Boolean, ChannelModel?>>()
    val channelSelectionLive: LiveData<Pair<Boolean, ChannelModel?>> = channelSelection
    val liveHomeState = MutableLiveData<ViewState<BaseLiveHomeModel>>()
    /**
     * Both lists are cleared and refilled on each successful home load, and findChannelById
     * searches channels before anything else.
     */
    val channelCategories = ArrayList<ChannelCategoryModel>()
    val channels = ArrayList<ChannelModel>()
    val channelsState = MutableLiveData<ViewState<List<ChannelModel>>>()
    val clipsState = MutableLiveData<ViewState<List<ClipModel>>>()
    val tvHomeState = MutableLiveData<ViewState<List<LiveTvHomeUi>>>()
    val liveHomeListState = MutableLiveData<ViewState<List<LiveHomeModel>>>()
    val positionState = MutableLiveData<Int>()
    val currentProgramTitle = MutableLiveData<String>()
    val contentDetailState = MutableLiveData<LiveContentDetailModel>()
    val programsState = MutableLiveData<ViewState<List<ProgramModel>>>()
    val searchClipsState = MutableLiveData<ViewState<List<ClipModel>>>()
    val categoryChannelsState = MutableLiveData<ViewState<List<ChannelModel>>>()
    /**
     * Caches channel lists by category id. fetchChannelList and fetchCategoryChannels write it,
     * and only findChannelById reads it. A reload overwrites an entry, and entries are never
     * removed.
     */
    private val categoryChannelMap = HashMap<String, List<ChannelModel>>()
    /**
     * Holds the id of the latest fetchChannelList request and is used only by its duplicate-load
     * check.
     */
    private var lastCategoryId: String? = null
    var socket: SocketLiveData? = null
    var channelType: String = ""
    var channelNo: String = ""
    /**
     * Detaches this owner's observers from the current socket before dropping the reference. With
     * no socket set, it only sets the field to null.
     */
    fun removeChannelObservers(lifecycle: LifecycleOwner) {
        socket?.removeObservers(lifecycle)
        socket =  null
    }
    val userContentState = SingleLiveEvent<ViewState<BaseUserContentModel>>()
    val favoriteState = SingleLiveEvent<ViewState<Boolean>>()
    /**
     * Mirrors the contentIds from the last successful fetchUserContent. A failed fetch leaves the
     * previous ids in place.
     */
    val userContentIds = ArrayList<String>()

    val lockedIdsState = SingleLiveEvent<ViewState<List<String>>>()
    val lockResultState = SingleLiveEvent<ViewState<Boolean>>()
    val channelLockState = SingleLiveEvent<ViewState<ChannelModel>>()
    val passwordCheckState = SingleLiveEvent<ViewState<Boolean>>()
    /**
     * Mirrors the ids from the last successful fetchLockedContentIds. A failed fetch leaves the
     * previous ids in place.
     */
    val lockedContentIds = ArrayList<String>()
    /**
     * Returns a fresh random UUID on every call, so each socket created in
     * connectGamificationSocket carries its own request id.
     */
    private fun createRequestId(): String = UUID.randomUUID().toString()

    /**
     * Reads the token from preferences on first access and keeps it for the life of this
     * ViewModel, so a token saved later is not seen. A missing preferences object or key gives an
     * empty string.
     */
    private val tokenLazy: Lazy<String> = lazy {
        AppPreferences.preferences?.getString("TOKEN", "") ?: ""
    }


    private fun getToken(): String {
        return tokenLazy.value
    }




    /**
     * On failure the title is posted as an empty string, so observers clear the old program name
     * rather than keep it.
     */
    fun fetchCurrentProgram(id: String) {
        subscribeSingle(
            getLiveCurrentProgramUseCase.executeAsync(id),
            { currentProgramTitle.postValue(it) },
            { currentProgramTitle.postValue("") }
        )
    }

    private fun fetchUserContent() {
        subscribeSingle(getFavoritesUseCase.executeAsync(Unit), {
            userContentState.value =
                ViewData(it)
            // The ids are replaced, not merged, so a favorite removed elsewhere drops out here
            // too.
            userContentIds.clear()
            userContentIds.addAll(it.contentIds)
        }, {
            userContentState.value =
                ViewError(it.message)
        })
    }

    /**
     * ViewLoading is set first. The success path enters viewModelScope because
     * checkSelectClipFromSearch suspends, so ViewData only arrives after that call returns or
     * fails.
     */
    fun fetchLiveHome() {
        liveHomeState.value =
            ViewLoading

        subscribeSingle(getLiveHomeUseCase.executeAsync(Unit)
            , { model ->
                viewModelScope.launch {
                    // Categories and channels are replaced on every load.
                    channelCategories.clear()
                    channelCategories.addAll(model.channelCategories)
                    channels.clear()
                    channels.addAll(model.channels)
                    // Runs before ViewData is posted, so a clip picked in search is selected
                    // before observers build the home screen; a clip that fails to load leaves the
                    // home shown.
                    runCatching { checkSelectClipFromSearch() }
                    liveHomeState.value =
                        ViewData(model)
                }

            }, {

                liveHomeState.value =
                    ViewError(it.message)
            })
    }

    fun fetchChannelList(id: String) {
        // Skips a repeat request for the same category while it is loading. Example: calling with
        // "a" twice skips the second call, but "b" during an "a" load sends a second request, and
        // whichever reply arrives last sets channelsState.
        if (channelsState.value is ViewLoading && lastCategoryId  == id) return
        lastCategoryId = id

        channelsState.value =
            ViewLoading
        subscribeSingle(getLiveHomeChannelUseCase.executeAsync(id), {
            channelsState.value =
                ViewData(it)
            // Caches the list after publishing it, so a later findChannelById for this category
            // can avoid a network call.
            categoryChannelMap[id] = it
        }, {
            channelsState.value =
                ViewError(it.message)
        })

    }


    fun fetchLiveHomeMore() {
        subscribeSingle(
            getLiveHomeMoreUseCase.executeAsync(Unit)
            , {
                liveHomeListState.value =
                    ViewData(it)
            }, {
                liveHomeListState.value =
                    ViewError(it.message)
            })
    }

    /**
     * Shared by the coroutines launched below. It only logs, so a failure in fetchLiveTvHome
     * leaves tvHomeState at its previous value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        // Handle the exception here.
        Log.d("Coroutine_Exception", "exception : ${throwable}")
    }
    /**
     * Loads the home rows, then fetches clips for each row one after another. tvHomeState is set
     * only once, after every row is done.
     */
    fun fetchLiveTvHome() {
        viewModelScope.launch(exceptionHandler) {
            val list = getLiveTvHomeUseCase.invoke()
            val items = ArrayList<LiveTvHomeUi>()
            for (model in list) {
                val contents = model.contents
                val channel = contents?.channel ?: ""
                val program = contents?.program ?: ""
                val category = contents?.category ?: ""
                // A row with no contents queries with empty channel, program and category, limit
                // 10 and offset 0.
                val limit = contents?.limit ?: 10
                val offset = contents?.offset ?: 0

                val clips = getClipsUseCase.invoke(
                    channel ?: "",
                    program ?: "",
                    category ?: "",
                    limit,
                    offset
                )

                val item = LiveTvHomeUi(liveTvHomeModel = model, clips = clips)

                // Example: a CLIP row whose query returns no clips is dropped, a BANNER row is
                // kept even then, and rows of any other view type never reach the list.
                when (model.view) {
                    LiveTvHomeViewType.ClIP -> {
                        if (!clips.isNullOrEmpty()) items.add(item)
                    }
                    LiveTvHomeViewType.BANNER -> items.add(item) // nulls ok here
                    else -> Unit // other view types are skipped
                }
            }

            tvHomeState.value = ViewData(items)
        }
    }



    private fun fetchLockedContentIds() {
        subscribeSingle(getLockContentUseCase.executeAsync(Unit), {
            lockedIdsState.value =
                ViewData(it)
            lockedContentIds.clear()
            // The list is refilled only on success and is read by the UI alongside lockedIdsState.
            lockedContentIds.addAll(it)
        }, { lockedIdsState.value = ViewError(it.message) })
    }

    /**
     * Sends the same request as fetchChannelList but publishes it on categoryChannelsState. It has
     * no duplicate-load check, so every call sends a request.
     */
    fun fetchCategoryChannels(category: String) {
        categoryChannelsState.value =
            ViewLoading
        subscribeSingle(
            getLiveHomeChannelUseCase.executeAsync(category)
            , {
                categoryChannelsState.value =
                    ViewData(it)
                categoryChannelMap[category] = it
            }, {
                categoryChannelsState.value =
                    ViewError(it.message)
            })
    }

    fun fetchChannelClips(channelId: String, clipCategory: String) {
        // A call made while clips are loading returns at once, even when it is for a different
        // channel, so only the first load in progress reaches clipsState.
        if (clipsState.value is ViewLoading) return
        clipsState.value =
            ViewLoading
        viewModelScope.launch(exceptionHandler) {
            try {
                // An empty clip category sets ViewEmpty without a request, and programsState is
                // left as it was.
                if (clipCategory.isEmpty()) {
                    clipsState.value =
                        ViewEmpty()
                    return@launch
                }
                val clips = getClipsUseCase.invoke(channelId, category = clipCategory)
                clipsState.value =
                    ViewData(clips)
                // Programs are looked up by the clip category, not the channel id. Their errors
                // are caught inside, so clipsState stays ViewData even if programs fail.
                getChannelProgram(clips, clipCategory)
            } catch (ex: Exception) {
                // A null exception message becomes an empty string here.
                clipsState.value =
                    ViewError(ex.message ?: "")
            }

        }

    }

    private suspend fun getChannelProgram(clips: List<ClipModel>, categoryId: String) {
        // An empty clip list gives ViewEmpty with no program request.
        if (clips.isEmpty()) {
            programsState.value =
                ViewEmpty()
            return
        }

        try {
            val programs = getChannelProgramsUseCase.invoke(categoryId)
            programsState.value =
                ViewData(programs)
        } catch (ex: Exception) {
            programsState.value =
                ViewError(ex.message ?: "")
        }
    }

    /**
     * Favorites are refreshed before the request and again after either outcome, so userContentIds
     * ends up matching the server even when the add fails. The first refresh may finish before or
     * after the add.
     */
    fun addFavorite(id: String, type: Int) {
        this.fetchUserContent()

        subscribeCompletable(addFavoriteUseCase.executeAsync(Pair(id, type)) ,
            {
                favoriteState.value =
                    ViewData(true)
                fetchUserContent()
            }, {
                favoriteState.value =
                    ViewError(it.message)
                fetchUserContent()
            })
    }

    /**
     * lockResultState is true for an added lock and false in removeLockContent. The locked ids are
     * reloaded after either outcome.
     */
    fun addLockContent(id: String, type: Int) {
        subscribeCompletable(addLockContentUseCase.executeAsync(Pair(id, type)) ,
            {
                lockResultState.value =
                    ViewData(true)
                fetchLockedContentIds()
            }, {
                lockResultState.value =
                    ViewError(it.message)
                fetchLockedContentIds()
            })
    }

    /**
     * On success the state moves to ViewData(true) and then straight to ViewDataComplete. An
     * observer that is not active at that moment sees only ViewDataComplete.
     */
    fun addRecord(channelNo: String, programId: String) {
        subscribeCompletable(addRecordUseCase.executeAsync(Pair(channelNo, programId)),
            {
                recordState.value =
                    ViewData(true)
                this.recordState.value =
                    ViewDataComplete
            }, {
                recordState.value =
                    ViewError(it.message)
            })
    }

    /**
     * Follows the same two-step success sequence as addRecord, on the private reminderState.
     */
    fun addReminder(id: String) {
        subscribeCompletable(addReminderUseCase.executeAsync(id),
            {
                reminderState.value =
                    ViewData(true)
                this.reminderState.value =
                    ViewDataComplete
            }, {
                reminderState.value =
                    ViewError(it.message)
            })
    }

    /**
     * Starts the lock and favorite refreshes and publishes the selection before storing the
     * channel's type and number and loading its clips. The clip load is skipped if another one is
     * still in progress.
     */
    fun selectChannel(channel: ChannelModel, isFromLs: Boolean = false) {
        this.fetchLockedContentIds()
        this.fetchUserContent()
        channelSelection.value = Pair(isFromLs, channel)
        this.channelType = channel.type.toString()
        this.channelNo = channel.channelNo
        this.fetchChannelClips(channel.id, channel.clipCategory)
    }

    /**
     * Only the password is checked. On success the given channel is echoed back, so the observer
     * knows which channel to open.
     */
    fun unlockChannel(password: String, channel: ChannelModel) {
        subscribeCompletable(checkPasswordLockContentUseCase.executeAsync(password),
            {
                channelLockState.value =
                    ViewData(channel)
            }, { channelLockState.value = ViewError(it.message) })
    }

    /**
     * Looks in the home channels first, then in the cached list for categoryId, and only then asks
     * for the content detail. Example: an id absent from both lists costs one request, and a
     * failed request returns null.
     */
    suspend fun findChannelById(channelId: String, categoryId: String): ChannelModel? {
        // First, check channels currently in memory

        channels.firstOrNull { it.id == channelId }?.let { return it }

        categoryChannelMap[categoryId]?.firstOrNull { it.id  == channelId }?.let { return it }

        return suspendCoroutine { continuation ->
            subscribeSingle(
                getLiveContentDetailUseCase.executeAsync(channelId),
                {
                    // The model is built from detail fields only. mediaId reuses the id, and
                    // programName, clipCategory and shareURL are empty.
                    val channel = ChannelModel(
                        channelNo = it.channelNo,
                        id = it.id,
                        imageUrl = it.channelIcon,
                        mediaId = it.id,
                        name = it.name,
                        programName = "",
                        type = it.liveType,
                        clipCategory = "",
                        shareURL = ""
                    )
                    continuation.resume(channel)
                },
                {
                    continuation.resume(null)
                }
            )
        }
    }

    suspend fun getClipPaging(
        id: String,
        category: String = "",
        channelId: String
    ): Flow<PagingData<ClipModel>> {
        // Each page's items are converted with asModel before reaching the collector.
        return getClipPagingUseCase.invoke(id, category, channelId).map { page -> page.map { it.asModel() } }
    }

    suspend fun getClipsWithProgram(
        program: String,
        category: String
    ): Flow<PagingData<ClipModel>> {
        // Uses the selected channel's id and falls back to the channel in the loaded home data. If
        // neither exists, it takes the else branch.
        val id = channelSelection.value?.second?.id ?: (liveHomeState.value as? ViewData<BaseLiveHomeModel>)?.data?.channel?.id
        return if (id != null) {
            getClipPagingUseCase.invoke(id, program, category).map { page -> page.map { it.asModel() } }
        } else {
            flow { PagingData.empty<ClipModel>() }
        }
    }

    /**
     * Replaces the socket reference with a new connection for this channel, using the cached token
     * and a fresh request id. Observers of the old socket are not removed here, since that is done
     * by removeChannelObservers.
     */
    fun connectGamificationSocket(channelId: String) {
        socket =  null
        val token = getToken()

        socket = SocketLiveData(channelId, token , createRequestId(),SocketType.GAMIFICATION)


    }
    /**
     * Runs the same password check as unlockChannel but reports only a Boolean on
     * passwordCheckState.
     */
    fun verifyPassword(password: String) {
        subscribeCompletable(checkPasswordLockContentUseCase.executeAsync(password) ,
            {
                passwordCheckState.value =
                    ViewData(true)
            }, { passwordCheckState.value = ViewError(it.message) })
    }

    /**
     * Errors from the use case propagate to the caller, because nothing is caught here.
     */
    suspend fun getClip(id: String) {
        selectedClip.value = getClipUseCase.invoke(id)

    }

    fun removeFavorite(id: String, type: Int) {
        fetchUserContent()
        subscribeCompletable(removeFavoriteUseCase.executeAsync(Pair(id, type)) ,
            {
                favoriteState.value =
                    ViewData(false)
                fetchUserContent()
            }, {
                favoriteState.value =
                    ViewError(it.message)
                fetchUserContent()
            })
    }


    /**
     * Reads the clip id stored by search. A missing or empty value returns without a request,
     * while a non-empty one loads the clip into selectedClip.
     */
    suspend fun checkSelectClipFromSearch() {
        searchClipId =  AppPreferences.preferences?.getString("CLIP_SELECTED_IN_SEARCH", "")
        if (searchClipId.isNullOrEmpty()) {
            return
        } else {
            selectedClip.value = getClipUseCase.invoke(searchClipId!!)
            // The stored id is cleared only after the clip loads, so it triggers a selection once.
            // If loading throws, the id stays stored for the next home load.
            AppPreferences.preferences?.saveString("CLIP_SELECTED_IN_SEARCH", "")

        }
    }

    /**
     * The lock reload after either outcome keeps lockedContentIds in line with the server.
     */
    fun removeLockContent(id: String) {
        subscribeCompletable(removeLockContentUseCase.executeAsync(id) ,
            {
                lockResultState.value =
                    ViewData(false)
                fetchLockedContentIds()
            }, {
                lockResultState.value =
                    ViewError(it.message)
                fetchLockedContentIds()
            })
    }
    /**
     * Sets ViewEmpty for category channels but keeps their cached lists in categoryChannelMap.
     */
    fun clearCategoryChannels() {
        categoryChannelsState.value =
            ViewEmpty()
    }
    fun clearSearchClipId() {
        // Clears only this in-memory copy, since the stored preference is cleared in
        // checkSelectClipFromSearch.
        searchClipId = null
    }
    fun clearSelectedClip() {
        selectedClip.value = null

    }
}
