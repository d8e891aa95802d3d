/*
 * Loads what the player needs through PlayerRepository and publishes each outcome as a ViewState
 * on one of three observable streams. Every fetch runs on the IO dispatcher inside viewModelScope
 * and reports back with postValue, so results arrive on the main thread in whatever order the
 * calls finish. Live content, recorded programs, programs and trailers all share playData, so the
 * latest completed call overwrites earlier ones. Downloads have their own stream that pairs the
 * state with an image URL. Scheduled and manual recordings report through generalOperation.
 */
package player.presentation.play

import android.content.Context
import android.text.format.DateFormat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.helper.TimeFormatter
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.model.GeneralOperationModel
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.domain.model.ProgramModel
import com.cylara.player.domain.model.ScheduleLiveObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.result.Result
import network.result.toErrorMessage
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class PlayerViewModel @Inject constructor(
    private val repository: PlayerRepository
) : ViewModel() {

    /**
     * Shared by fetchPlayData, fetchRecordedProgram, fetchPlayProgram and fetchTrailer, so an
     * observer cannot tell which of them produced a given value.
     */
    private val mutablePlayData = SingleLiveEvent<ViewState<PlayModel>>()
    val playData: LiveData<ViewState<PlayModel>> = mutablePlayData

    /**
     * The second element is the imageUrl passed to fetchDownloadData on success, and an empty
     * string while loading or after a failure.
     */
    private val mutableDownloadData = SingleLiveEvent<Pair<ViewState<PlayModel>, String>>()
    val downloadData: LiveData<Pair<ViewState<PlayModel>, String>> = mutableDownloadData

    /**
     * Receives only the results of scheduleRecord and manualRecord.
     */
    private val mutableGeneralOperation = SingleLiveEvent<ViewState<GeneralOperationModel>>()
    val generalOperation: LiveData<ViewState<GeneralOperationModel>> = mutableGeneralOperation

    fun fetchPlayData(context: Context, contentId: String, linkIndex: Int) {
        Log.d("Jordan", "getPlayData  contentId :"+contentId)
        // Posted before the coroutine starts, so observers see the loading state ahead of the
        // success or error value.
        mutablePlayData.postValue(ViewLoading)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getPlayData(contentId,linkIndex)) {
                is Result.Success -> {
                    mutablePlayData.postValue(ViewData(result.value))
                }
                is Result.Failure -> {
                    // The error is turned into a message using the caller's context, and the view
                    // only ever receives that text.
                    mutablePlayData.postValue(
                        ViewError(
                            result.error.toErrorMessage(
                                context
                            )
                        )
                    )
                }
            }
        }
    }

    fun fetchRecordedProgram(
        context: Context,
        pvrId: String,
        channelId: String,
        programDate: String?
    ) {
        // Unlike fetchPlayData, this posts no loading state, so observers receive only the final
        // success or error.
        viewModelScope.launch(Dispatchers.IO) {
            // The channel and the optional programDate are wrapped into a ProgramModel and sent
            // with the pvrId.
            when (val result = repository.getPlayRecordedProgram(
                pvrId, ProgramModel(
                channelId, programDate))
            ) {
                is Result.Success -> {
                    mutablePlayData.postValue(ViewData(result.value))
                }
                is Result.Failure -> {
                    mutablePlayData.postValue(
                        ViewError(
                            result.error.toErrorMessage(
                                context
                            )
                        )
                    )
                }
            }
        }
    }

    fun fetchPlayProgram(
        context: Context,
        programId: String,
        channelId: String,
        programDate: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as fetchRecordedProgram, but keyed by programId and sent through
            // getPlayProgram.
            when (val result = repository.getPlayProgram(
                programId, ProgramModel(
                    channelId, programDate))
            ) {
                is Result.Success -> {
                    mutablePlayData.postValue(ViewData(result.value))
                }
                is Result.Failure -> {
                    mutablePlayData.postValue(
                        ViewError(
                            result.error.toErrorMessage(
                                context
                            )
                        )
                    )
                }
            }
        }
    }

    fun fetchDownloadData(
        context: Context,
        playBackId: Int,
        contentID: String,
        imageUrl: String = ""
    ) {
        // The URL is left empty during loading, because it is attached only once a download result
        // exists.
        mutableDownloadData.postValue(Pair(ViewLoading, ""))
        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                repository.getDownloadData(playBackId, contentID)) {
                is Result.Success -> {
                    // Keeps the caller's imageUrl next to the result, so the observer can use both
                    // together; it defaults to an empty string when not given.
                    mutableDownloadData.postValue(
                        Pair(
                            ViewData(result.value),
                            imageUrl
                        )
                    )
                }
                is Result.Failure -> {
                    mutableDownloadData.postValue(
                        Pair(
                            ViewError(
                                result.error.toErrorMessage(context)
                            ),
                            ""
                        )
                    )
                }
            }
        }
    }

    fun fetchTrailer(context: Context, contentId: String, mediaID: String) {
        // Like the other play fetches, this posts its result to playData and shows no loading
        // state.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getPlayTrailer(contentId, mediaID)) {
                is Result.Success -> {
                    mutablePlayData.postValue(ViewData(result.value))
                }
                is Result.Failure -> {
                    mutablePlayData.postValue(
                        ViewError(
                            result.error.toErrorMessage(
                                context
                            )
                        )
                    )
                }
            }
        }
    }


    fun fetchBookmark(id: String, time: String) {
        // Not tied to the view model's lifecycle, so the bookmark is saved even after the screen closes
        GlobalScope.launch(Dispatchers.IO) {
            // The repository result is discarded, and no stream is updated either way.
            repository.addBookmark(id, time)
        }
    }

    fun scheduleRecord(
        context: Context,
        channelId: String?,
        label: String,
        date1: Date,
        date2: Date,
        dayStr: String,
        repeat: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stays null when channelId is null, in which case nothing is posted and observers get
            // no response at all.
            var response: Result<GeneralOperationModel>? = null
            channelId?.let {
                val startCalendar = Calendar.getInstance()
                startCalendar.time = date1
                // Only the hour and minute of each Date are used; the day is dropped, so an end
                // time on the next day is not told apart from one on the same day.
                val startTimeHour = startCalendar.get(Calendar.HOUR_OF_DAY)
                val startTimeMin = startCalendar.get(Calendar.MINUTE)

                val endCalendar = Calendar.getInstance()
                endCalendar.time = date2
                val endTimeHour = endCalendar.get(Calendar.HOUR_OF_DAY)
                val endTimeMin = endCalendar.get(Calendar.MINUTE)
                // Each time is the formatted hour, then the formatted minute, then "00"; for 21:30
                // that gives the digits 21, 30 and 00 in a row. dayStr fills days, and repeat is
                // passed as mediaId.
                val model = ScheduleLiveObject(
                    beginTime = "${TimeFormatter.twoDigits(startTimeHour)}${
                        TimeFormatter.twoDigits(
                            startTimeMin
                        )
                    }00",
                    endTime = "${TimeFormatter.twoDigits(endTimeHour)}${
                        TimeFormatter.twoDigits(
                            endTimeMin
                        )
                    }00",
                    name = label,
                    days = dayStr,
                    mediaId = repeat
                )
                response = repository.scheduleRecord(it, model)
            }
            // A Success posts the GeneralOperationModel and a Failure posts its error message;
            // both go to generalOperation.
            response?.let {
                when (it) {
                    is Result.Success -> {
                        mutableGeneralOperation.postValue(ViewData(it.value))
                    }
                    is Result.Failure -> {
                        mutableGeneralOperation.postValue(
                            ViewError(
                                it.error.toErrorMessage(
                                    context
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun manualRecord(
        context: Context,
        channelId: String?,
        date1: Date,
        date2: Date,
        name: String,
        description: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from parsing or from the repository call is caught and printed, and
            // nothing is posted to generalOperation.
            try {
                var response: Result<GeneralOperationModel>? = null
                // A day formatted as yyyyMMdd and parsed as an Int keeps calendar order, so
                // comparing endDay with startDay tells whether the end falls on a later date.
                val startDay = Integer.parseInt(DateFormat.format("yyyyMMdd", date1).toString())
                val endDay = Integer.parseInt(DateFormat.format("yyyyMMdd", date2).toString())
                // Hours and minutes are read from the formatted "kk" and "mm" strings rather than
                // from a Calendar.
                val startTimeHour =
                    Integer.parseInt(DateFormat.format("kk", date1).toString())
                val endTimeHour = Integer.parseInt(DateFormat.format("kk", date2).toString())
                val startTimeMin = Integer.parseInt(DateFormat.format("mm", date1).toString())
                val endTimeMin = Integer.parseInt(DateFormat.format("mm", date2).toString())
                // A recording that ends on a later day gets its end hour shifted by 24
                val endHourShift: Int = if (endDay > startDay) 24 else 0
                // days is always null here, and description is passed as mediaId.
                val model = ScheduleLiveObject(
                    beginTime = "${TimeFormatter.twoDigits(startTimeHour)}${
                        TimeFormatter.twoDigits(
                            startTimeMin
                        )
                    }00",
                    endTime = "${TimeFormatter.twoDigits(endTimeHour + endHourShift)}${
                        TimeFormatter.twoDigits(
                            endTimeMin
                        )
                    }00",
                    name = name,
                    days = null,
                    mediaId = description
                )
                // The model is built before the null check, so a null channelId still runs the
                // parsing, then skips the call and posts nothing.
                channelId?.let {
                    response = repository.manualRecord(it, model)
                }
                response?.let {
                    when (it) {
                        is Result.Success -> {
                            mutableGeneralOperation.postValue(ViewData(it.value))
                        }
                        is Result.Failure -> {
                            mutableGeneralOperation.postValue(
                                ViewError(
                                    it.error.toErrorMessage(
                                        context
                                    )
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
