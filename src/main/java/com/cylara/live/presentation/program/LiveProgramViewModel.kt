/*
 * Turns live-channel use cases into LiveData states for a program screen. Each public method
 * starts one asynchronous use case call and hands CallbackHelper a success callback and an error
 * callback. These callbacks write into a separate LiveData for each operation, so observers of one
 * request never see another request's results. Query methods publish the returned data, while the
 * record and reminder actions, which return no value, publish a true result followed by a
 * completion marker.
 */
package com.cylara.live.presentation.program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.core.helper.CallbackHelper
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.useCase.GetLiveChannelMoreUseCase
import com.cylara.live.domain.useCase.GetLiveChannelProgramUseCase
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase
import com.cylara.live.domain.useCase.LiveAddRecordUseCase
import com.cylara.live.domain.useCase.LiveAddReminderUseCase
import javax.inject.Inject

class LiveProgramViewModel @Inject constructor(
    private val getLiveContentDetailUseCase: GetLiveContentDetailUseCase,
    private val getLiveChannelProgramUseCase: GetLiveChannelProgramUseCase,
    private val getLiveChannelMoreUseCase: GetLiveChannelMoreUseCase,
    private val addReminderUseCase: LiveAddReminderUseCase,
    private val addRecordUseCase: LiveAddRecordUseCase
) : ViewModel() {

    val viewState: MutableLiveData<ViewState<LiveContentDetailModel>> = MutableLiveData()
    val viewStateAddReminder: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    val viewStateAddRecord: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    val viewStateProgram: MutableLiveData<ViewState<List<LiveProgramModel>>> = MutableLiveData()
    val viewStateChannelMore: MutableLiveData<ViewState<List<LiveHomeModel>>> = MutableLiveData()

    fun addRecord(channelNo: String, programId: String) {
        // The pair carries the channel number first and the program id second, in the same order
        // as the method arguments.
        CallbackHelper.observeCompletion(addRecordUseCase.executeAsync(Pair(channelNo, programId)),
            {
                // setValue dispatches at once to active observers, so they receive ViewData(true)
                // and then ViewDataComplete in that order; an observer that is inactive at that
                // moment receives only the completion marker once it becomes active.
                viewStateAddRecord.value = ViewData(true)
                viewStateAddRecord.value = ViewDataComplete
            },
            {
                // it.message can be null, so observers may receive an error state with no text.
                viewStateAddRecord.value = ViewError(it.message)
            }
        )

    }

    fun addReminder(id: String) {
        CallbackHelper.observeCompletion(addReminderUseCase.executeAsync(id),
            {
                viewStateAddReminder.value = ViewData(true)
                viewStateAddReminder.value = ViewDataComplete
            },
            {
                viewStateAddReminder.value = ViewError(it.message)
            }
        )
    }

    fun contentDetail(id: String) {
        CallbackHelper.observeResult(getLiveContentDetailUseCase.executeAsync(id),
            {
                viewState.value = ViewData(it)
            },
            {
                viewState.value = ViewError(it.message)
            }
        )
    }

    fun program(id: String, beginTime: String, endTime: String) {
        // The request is built by position as id, begin time, end time, and all three are strings,
        // so swapping the arguments would not be caught by the compiler.
        CallbackHelper.observeResult(
            getLiveChannelProgramUseCase.executeAsync(
                GetLiveChannelProgramUseCase.Request(
                    id,
                    beginTime,
                    endTime
                )
            ),
            {
                viewStateProgram.value = ViewData(it)
            },
            {
                viewStateProgram.value = ViewError(it.message)
            }
        )
    }

    fun getLiveChannelMore(id: String) {
        CallbackHelper.observeResult(getLiveChannelMoreUseCase.executeAsync(id),
            {
                viewStateChannelMore.value = ViewData(it)
            },
            {
                viewStateChannelMore.value = ViewError(it.message)
            }
        )
    }

}
