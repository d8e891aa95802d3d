/*
 * Loads the reminder list and deletes reminders through use cases, publishing each outcome as a
 * ViewState in its own LiveData: viewState for the list, viewStateDelete for deletions.
 */
package com.cylara.user.home.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.subscribeCompletion
import com.cylara.core.helper.subscribeResult
import com.cylara.user.home.domain.model.ReminderModel
import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase
import com.cylara.user.home.domain.useCase.GetReminderListUseCase
import javax.inject.Inject

class ReminderViewModel @Inject constructor(
    private val getReminderListUseCase: GetReminderListUseCase ,
    private val deleteReminderListUseCase: DeleteReminderListUseCase):
 ViewModel() {


    val viewState = MutableLiveData<ViewState<List<ReminderModel>>>()
    val viewStateDelete = MutableLiveData<ViewState<Boolean>>()

    /**
     * On success it emits true and then reloads the list, so viewState goes through loading again.
     * On failure it emits only the error with the throwable's message and leaves the list as it
     * is.
     */
    fun deleteReminder(id: String){
        deleteReminderListUseCase.executeAsync(id)
            .subscribeCompletion({
                viewStateDelete.value = ViewData(true)
                reminders()
            }, {

                viewStateDelete.value = ViewError(it.message)
            })
    }

    fun reminders(){
        // Loading is posted before the request starts, so observers can show progress until data
        // or an error replaces it.
        viewState.value = ViewLoading
        getReminderListUseCase.executeAsync(Unit).subscribeResult({
            viewState.value = ViewData(it)
        },{
            viewState.value = ViewError(it.message)
        })
    }
}
