/*
 * Holds reminder screen state. loadReminders marks reminderListState as loading, then fills it
 * with the fetched list or an error. deleteReminder removes one reminder by id and reports the
 * outcome on deleteState.
 */
package app.user.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.subscribeCompletable
import app.core.util.subscribeSingle
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.user.home.domain.model.ReminderModel
import com.cylara.user.home.domain.useCase.DeleteReminderListUseCase
import com.cylara.user.home.domain.useCase.GetReminderListUseCase
import javax.inject.Inject

class ReminderViewModel @Inject constructor(
    private val getReminderList: GetReminderListUseCase,
    private val deleteReminderList: DeleteReminderListUseCase
) : ViewModel() {
    val reminderListState: MutableLiveData<ViewState<List<ReminderModel>>> =
        MutableLiveData()
    val deleteState: MutableLiveData<ViewState<Boolean>> = MutableLiveData()


    fun deleteReminder(id: String) {
        subscribeCompletable(
            deleteReminderList.executeAsync(id),
            onSuccess = {
                deleteState.value = ViewData(true)
                loadReminders()
            },
            onError = { deleteState.value = ViewError(it.message) })
    }

    fun loadReminders() {
        reminderListState.value = ViewLoading
        subscribeSingle(getReminderList.executeAsync(Unit),
            onSuccess = { reminderListState.value = ViewData(it) },
            onError = { reminderListState.value = ViewError(it.message) })
    }
}
