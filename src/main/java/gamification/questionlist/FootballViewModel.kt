/*
 * Loads football questions from QuestionListRemoteDataSource and exposes them through state as
 * FootballDay pages, one per calendar day of each item's lastChanceParsed. The work runs in
 * viewModelScope, and dayLabel names each day with either the today label or a weekday name.
 */
package gamification.questionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.model.QuestionListItem
import app.gamification.GameType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.result.Result
import network.result.map
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class FootballViewModel @Inject constructor(
    private val dataSource: QuestionListRemoteDataSource
) : ViewModel() {

    private val mutableState = MutableLiveData<Result<List<FootballDay>>>()

    val state: LiveData<Result<List<FootballDay>>> = mutableState

    fun fetchFootballList(): Job = viewModelScope.launch() {
        // A successful result is kept, so later calls return at once; a failed or unset state
        // starts a new request.
        if (mutableState.value is Result.Success) {
            return@launch
        }

        mutableState.value = dataSource
            .getQuestionsList(GameType.FOOTBALL.value).map { groupByDay(it) }
    }

    private fun dayLabel(date: Date): Pair<String, Boolean> {
        val today = Calendar.getInstance()
        today.time = Date()
        val targetDay = Calendar.getInstance()
        targetDay.time = date

        // Two dates count as the same day when they share the year and day of year in the default
        // time zone.
        val isSame =
            today.get(Calendar.YEAR) == targetDay.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) == targetDay.get(Calendar.DAY_OF_YEAR)

        if (isSame) {
            return "امروز" to true
        }

        val label = when (targetDay.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY -> "شنبه"
            Calendar.SUNDAY -> "یکشنبه"
            Calendar.MONDAY -> "دوشنبه"
            Calendar.TUESDAY -> "سه\u200cشنبه"
            Calendar.WEDNESDAY -> "چهارشنبه"
            Calendar.THURSDAY -> "پنجشنبه"
            Calendar.FRIDAY -> "جمعه"
            else -> "نامشخص"
        }
        return label to false
    }

    private fun groupByDay(list: List<QuestionListItem>): List<FootballDay> {
        val result = mutableListOf<FootballDay>()

        val groups = mutableMapOf<String, MutableList<QuestionListItem>>()
        list.forEach { item ->
            val calendar = Calendar.getInstance()
            calendar.time = item.lastChanceParsed

            // The key combines year and day of year, so every time within one calendar day lands
            // in the same bucket.
            val key = "${calendar.get(Calendar.YEAR)}/${calendar.get(Calendar.DAY_OF_YEAR)}"
            groups.getOrPut(key) { mutableListOf() }.add(item)
        }

        groups.forEach { bucket ->
            val date = bucket.value.first().lastChanceParsed
            val (label,isToday) = dayLabel(date)
            val items = bucket.value.sortedBy { it.lastChanceParsed }
            result.add(FootballDay(label, items, bucket.value.first().lastChanceParsed,isToday))
        }

        // Ensures there is a today page even when no item falls today or the list is empty, so the
        // result always has at least one page.
        if (!result.any { it.isToday }) {
            result.add(FootballDay("امروز", emptyList(), Date(),true))
        }

        // The final sort puts the pages in calendar-day order.
        return result.sortedBy { it.date }
    }
}
