/*
 * Backs a screen of recorded items: it loads the list, deletes a single entry and fetches the
 * user's space figures, each through its own use case. Each operation publishes into its own
 * LiveData, so an observer can tell a delete result apart from a list reload. A delete does not
 * reload the list by itself. Only the list load emits a loading state first.
 */
package com.cylara.user.setting.presentation.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribeWithCompletion
import com.cylara.core.helper.subscribeWithResult
import com.cylara.user.home.domain.model.UserSpaceModel
import com.cylara.user.home.domain.useCase.GetUserSpaceUseCase
import com.cylara.user.setting.domain.model.UserRecordedModel
import com.cylara.user.setting.domain.useCase.DeleteRecordedUseCase
import com.cylara.user.setting.domain.useCase.GetRecordedListUseCase
import javax.inject.Inject

internal class RecordViewModel @Inject constructor(
    private val getRecordedListUseCase: GetRecordedListUseCase,
    private val deleteRecordedUseCase: DeleteRecordedUseCase,
    private val getUserSpaceUseCase: GetUserSpaceUseCase,
) :
    ViewModel() {

    val viewState = MutableLiveData<ViewState<List<UserRecordedModel>>>()
    /**
     * Carries only the delete outcome, ViewDataComplete or ViewError; its list type parameter is
     * never filled with data here.
     */
    val viewStateDelete = MutableLiveData<ViewState<List<UserRecordedModel>>>()
    val viewStateUserSpace = MutableLiveData<ViewState<UserSpaceModel>>()

    fun deleteRecord(id: String, periodic: Boolean) {

        // Id and periodic flag travel together as one Pair, the use case's single input; no
        // loading state is posted before the call.
        deleteRecordedUseCase.executeAsync(Pair<String, Boolean>(id, periodic))
            .subscribeWithCompletion(
                onSuccess = {
                    viewStateDelete.value = ViewDataComplete
                },
                onFail = {
                    viewStateDelete.value = ViewError(it.message)
                }
            )
    }

    fun recordList() {
        viewState.value = ViewLoading
        getRecordedListUseCase.executeAsync(Unit).subscribeWithResult(
            onSuccess = {
                viewState.value = ViewData(it)
            },
            onFail = {
                viewState.value = ViewError(it.message)
            }
        )
    }

    fun userSpace(){

        // Unlike recordList, posts no loading state, so observers see only the final data or the
        // error.
        getUserSpaceUseCase.executeAsync(Unit).subscribeWithResult(
            onSuccess = {
                viewStateUserSpace.value = ViewData(it)
            },
            onFail = {
                viewStateUserSpace.value = ViewError(it.message)
            }
        )
    }

}
