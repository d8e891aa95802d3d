/*
 * Loads the football questions once, turns a successful result into one group per calendar day and
 * exposes it as LiveData. getPagedQuestions buckets items by the day of lastChanceDate and titles
 * each bucket through getHumanReadableDate with a Persian weekday name or the today label. It then
 * adds an empty today group if no bucket falls on today. fetchFootballList only calls the data
 * source while the held value is not a Success, so an unloaded or failed result is fetched again
 * on the next call.
 */
package com.cylara.gamification.questionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.gamification.questionlist.model.QuestionListItem
import k3.ApiResult
import k3.mapSuccess
import kotlinx.coroutines.launch
import o3.FootballCategory
import y3.QuestionDataSource
import y3.QuestionGroup
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class FootballViewModel @Inject constructor(
    private val dataSource: QuestionDataSource,
) : ViewModel() {

    // region [Data]
    private val _items = MutableLiveData<ApiResult<List<QuestionGroup>>>()
    val items: LiveData<ApiResult<List<QuestionGroup>>>
        get() = _items

    // endregion

    // region [Functions]
    // map date to Persian day name, flagging today
    private fun getHumanReadableDate(date: Date): Pair<String, Boolean> {
        // Both calendars use the default time zone, so "today" and the item date are split into
        // days the same way.
        val today = Calendar.getInstance().also { it.time = Date() } // Today
        val calendar = Calendar.getInstance().also {
            it.time = date
        }
        // Compare the year and day of the year
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
        ) {
            // The same-day check runs before the weekday lookup. A date exactly one week ago has
            // today's DAY_OF_WEEK but a different DAY_OF_YEAR, so it gets a weekday name.
            return "امروز" to true
        }

        // Map the day to Persian using a when expression
        val returnValue = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SATURDAY -> "شنبه"
            Calendar.SUNDAY -> "یکشنبه"
            Calendar.MONDAY -> "دوشنبه"
            Calendar.TUESDAY -> "سه\u200cشنبه"
            Calendar.WEDNESDAY -> "چهارشنبه"
            Calendar.THURSDAY -> "پنجشنبه"
            Calendar.FRIDAY -> "جمعه"
            else -> "نامشخص"
        }
        return returnValue to false
    }


    // convert to question group
    fun getPagedQuestions(items: List<QuestionListItem>): List<QuestionGroup> {
        val groupedMap = mutableMapOf<String, MutableList<QuestionListItem>>()

        // Group items by day
        for (item in items) {
            val calendar = Calendar.getInstance().also {
                it.time = item.lastChanceDate
            }
            // Year and day-of-year together form the key, so day 60 of two different years gives
            // two separate groups.
            val dateKey = "${calendar.get(Calendar.YEAR)}/${calendar.get(Calendar.DAY_OF_YEAR)}"

            groupedMap.getOrPut(dateKey) { mutableListOf() }.add(item)
        }

        val groupedList = buildList {
            for ((key, value) in groupedMap) {
                // The group date is the first item in input order, not the earliest one. All items
                // in a bucket share the same day, so sorting groups by it still orders them by
                // day.
                val date = value.first().lastChanceDate
                val readables = getHumanReadableDate(date)
                val title = readables.first
                val isToday = readables.second
                // Within a group, questions run from the earliest deadline to the latest.
                val questionsSortedByDate = value.sortedBy { it.lastChanceDate }
                add(
                    QuestionGroup(
                        title,
                        questionsSortedByDate,
                        value.first().lastChanceDate,
                        isToday
                    )
                )
            }
        }

        // Keys are unique per day, so at most one group can be flagged today. This step makes the
        // result hold exactly one today group, even when it is empty.
        if (groupedList.none { it.isToday }) {
            // The added group is dated at the current instant, so the ascending sort puts it after
            // past days and before later ones.
            return (groupedList + QuestionGroup("امروز", emptyList(), Date(), true)).sortedBy { it.date }
        }

        return groupedList.sortedBy { it.date }

    }

    fun fetchFootballList() = viewModelScope.launch {
        // A finished success is kept and the request is skipped, for example when the screen
        // re-subscribes.
        if (_items.value is ApiResult.Success) {
            return@launch
        }
        // mapSuccess regroups only the success payload. The value is set from viewModelScope,
        // which runs on the main thread.
        _items.value = dataSource.getQuestions(FootballCategory.FOOTBALL.value).mapSuccess { data ->
            getPagedQuestions(data)
        }
    }
    // endregion
}
