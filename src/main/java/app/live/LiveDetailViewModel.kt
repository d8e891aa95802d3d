/*
 * Loads live content details, channel programs and related channel items, and adds reminders and
 * recordings by calling one use case per method. Each method publishes its result to its own
 * ViewState LiveData. Each async call's success callback stores ViewData and its error callback
 * stores ViewError with the throwable's message. None of the methods emits a loading state, so
 * observers keep the previous value until a call finishes.
 */
package app.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.useCase.GetLiveChannelMoreUseCase
import com.cylara.live.domain.useCase.GetLiveChannelProgramUseCase
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase
import com.cylara.live.domain.useCase.LiveAddRecordUseCase
import com.cylara.live.domain.useCase.LiveAddReminderUseCase
import javax.inject.Inject

class LiveDetailViewModel @Inject constructor(
    private val getLiveContentDetailUseCase: GetLiveContentDetailUseCase,
    private val getLiveChannelProgramUseCase: GetLiveChannelProgramUseCase,
    private val getLiveChannelMoreUseCase: GetLiveChannelMoreUseCase,
    private val addReminderUseCase: LiveAddReminderUseCase,
    private val addRecordUseCase: LiveAddRecordUseCase
) : ViewModel() {
    /**
     * Each backing field holds only the latest state for its request kind, so when calls overlap,
     * whichever callback runs last sets the value observers see.
     */
    private val _content = MutableLiveData<ViewState<LiveContentDetailModel>>()
    private val _reminder = MutableLiveData<ViewState<Boolean>>()
    private val _record = MutableLiveData<ViewState<Boolean>>()
    private val _programs = MutableLiveData<ViewState<List<LiveProgramModel>>>()
    private val _home = MutableLiveData<ViewState<List<LiveHomeModel>>>()
    /**
     * Each getter returns the same private instance, so observers receive every value the methods
     * below assign.
     */
    val contentDetailState: MutableLiveData<ViewState<LiveContentDetailModel>>
        get() = _content
    val reminderState: MutableLiveData<ViewState<Boolean>>
        get() = _reminder
    val recordState: MutableLiveData<ViewState<Boolean>>
        get() = _record
    val programsState: MutableLiveData<ViewState<List<LiveProgramModel>>>
        get() = _programs
    val homeState: MutableLiveData<ViewState<List<LiveHomeModel>>>
        get() = _home

    fun loadContentDetail(id: String) {
        getLiveContentDetailUseCase.executeAsync(id).subscribeSingle({
            _content.value = ViewData(it)
        }, {
            _content.value = ViewError(it.message)
        })
    }

    fun addReminder(id: String) {
        addReminderUseCase.executeAsync(id).subscribeCompletable({
            // Both values are set back to back: an active observer is notified of ViewData(true)
            // and then ViewDataComplete. An observer that subscribes afterwards only receives the
            // retained ViewDataComplete.
            _reminder.value = ViewData(true)
            _reminder.value = ViewDataComplete
        }, {
            _reminder.value = ViewError(it.message)
        })
    }

    fun addRecord(channelNo: String, programId: String) {
        // The channel number and program id are packed into a Pair, with the channel number first,
        // as the use case's single argument.
        addRecordUseCase.executeAsync(channelNo to programId).subscribeCompletable({
            _record.value = ViewData(true)
            // This follows the same two-step success sequence as addReminder, so the record screen
            // can handle both outcomes the same way.
            _record.value = ViewDataComplete
        }, {
            _record.value = ViewError(it.message)
        })
    }

    fun loadChannelMore(id: String) {
        getLiveChannelMoreUseCase.executeAsync(id).subscribeSingle({
            _home.value = ViewData(it)
        }, {
            _home.value = ViewError(it.message)
        })
    }

    fun loadPrograms(id: String, beginTime: String, endTime: String) {
        // The three arguments are wrapped in the use case's Request in the given order: id,
        // beginTime, endTime.
        getLiveChannelProgramUseCase.executeAsync(GetLiveChannelProgramUseCase.Request(id, beginTime, endTime))
            .subscribeSingle({
                _programs.value = ViewData(it)
            }, {
                _programs.value = ViewError(it.message)
            })
    }
}
