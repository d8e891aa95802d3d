/*
 * Loads play, trailer, recorded-program and download data and makes recordings through
 * PlayerRepository, then reports results through three LiveData streams. Each call except
 * addBookmark runs the repository call on Dispatchers.IO and posts either ViewData with the result
 * or ViewError with a message from ErrorMapper, built with the caller's Context. The four play
 * calls share _playData, so an observer cannot tell which call a value came from. When these calls
 * overlap, the last one to finish decides the final value. Recording results go to _recordLive,
 * and download results go to _downloadData.
 */
package com.cylara.player.presentation.play

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.TimeFormatter
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.model.GeneralOperationModel
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.domain.model.ProgramModel
import com.cylara.player.domain.model.ScheduleLiveObject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import network.ApiResult
import network.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerViewModel @Inject constructor(private val playerRepository: PlayerRepository) : ViewModel() {

    private val _playData = SingleLiveEvent<ViewState<PlayModel>>()
    val playData: LiveData<ViewState<PlayModel>> = _playData

    /**
     * The second value of the pair is the caller's imageUrl on success, and an empty string while
     * loading or on error.
     */
    private val _downloadData=SingleLiveEvent<Pair<ViewState<PlayModel>,String>>()
    val downloadData:LiveData<Pair<ViewState<PlayModel>,String>> = _downloadData

    private val _recordLive=SingleLiveEvent<ViewState<GeneralOperationModel>>()
    val recordLive:LiveData<ViewState<GeneralOperationModel>> = _recordLive

    fun addBookmark(
        id: String,
        time: String
    ) {
       // Runs in GlobalScope rather than viewModelScope, so it keeps running after the ViewModel
       // is cleared. Its result is discarded and nothing is posted to any stream.
       GlobalScope.launch (Dispatchers.IO){
            playerRepository.addBookmark(
                id,
                time
            )
        }
    }

    fun getPlayProgram(context: Context, programId: String, channelId: String, schedule: String?) {
        // postValue is used because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = playerRepository.getPlayProgram(
                programId,
                ProgramModel(
                    channelId,
                    schedule
                )
            )) {
                is ApiResult.Success -> {
                    _playData.postValue(ViewData(result.data))
                }
                is ApiResult.Error -> {
                    // The Context is used only to turn the error into a message.
                    _playData.postValue(ViewError(ErrorMapper.toMessage(result.error, context)))
                }
            }
        }
    }

    fun getPlayRecordedProgram(context: Context, pvrId: String, channelId: String, schedule: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as getPlayProgram, but the request is keyed by pvrId instead of programId.
            when (val result = playerRepository.getPlayRecordedProgram(
                pvrId,
                ProgramModel(
                    channelId,
                    schedule
                )
            )) {
                is ApiResult.Success -> {
                    _playData.postValue(ViewData(result.data))
                }
                is ApiResult.Error -> {
                    _playData.postValue(ViewError(ErrorMapper.toMessage(result.error, context)))
                }
            }
        }
    }

    fun getPlayTrailer(context: Context, contentId: String, mediaID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the program calls, no ProgramModel is built; both ids go to the repository as
            // they are.
            when (val result = playerRepository.getPlayTrailer(contentId, mediaID)) {
                is ApiResult.Success -> {
                    _playData.postValue(ViewData(result.data))
                }
                is ApiResult.Error -> {
                    _playData.postValue(ViewError(ErrorMapper.toMessage(result.error, context)))
                }
            }
        }
    }


    fun manualRecord(
        context: Context,
        channelNo: String?,
        date1: Date,
        date2: Date,
        name: String,
        mediaID: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // Only the calendar date is compared, so the 24-hour shift depends on these two
                // numbers alone.
                val startDateDay = DateFormat.format("yyyyMMdd", date1).toString().toInt()
                // Comparing the yyyyMMdd strings as integers follows the calendar order, because
                // the digits run from year down to day, so month and year boundaries compare
                // correctly.
                val endDateDay = DateFormat.format("yyyyMMdd", date2).toString().toInt()

                // In android.text.format.DateFormat, "kk" gives hours 1–24, so a midnight time
                // formats as 24 here.
                var startTimeHour = DateFormat.format("kk", date1).toString().toInt()
                var endTimeHour = DateFormat.format("kk", date2).toString().toInt()

                val startTimeMin = DateFormat.format("mm", date1).toString().toInt()
                val endTimeMin = DateFormat.format("mm", date2).toString().toInt()

                // A recording that ends on the next day gets its end hour pushed past 24
                var plusForDate = 0
                // For example, 23:30 to 01:15 on the next day gives a start of "233000" and an end
                // of 1+24 → "251500". A span of more than one day still adds only 24.
                if (endDateDay > startDateDay) {
                    plusForDate = 24
                }

                // Both times are HHmmss strings with seconds fixed at 00. The day argument is null
                // here, while scheduleRecord passes dayStr.
                val scheduleLiveObject = ScheduleLiveObject(
                    "${TimeFormatter.pad(startTimeHour)}${TimeFormatter.pad(startTimeMin)}00",
                    "${TimeFormatter.pad(endTimeHour + plusForDate)}${TimeFormatter.pad(endTimeMin)}00",
                    name,
                    null,
                    mediaID
                )

                // A null channelNo skips the repository call, so result is null and nothing is
                // posted to recordLive.
                val result = channelNo?.let {
                    playerRepository.manualRecord(channelNo, scheduleLiveObject)
                }

                result?.let {
                    when (it) {
                        is ApiResult.Success -> {
                            _recordLive.postValue(ViewData(it.data))
                        }
                        is ApiResult.Error -> {
                            _recordLive.postValue(ViewError(ErrorMapper.toMessage(it.error, context)))
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse or repository exceptions are only printed, and no ViewError reaches
                // recordLive.
                e.printStackTrace()
            }
        }
    }

    fun scheduleRecord(
        context: Context,
        channelNo: String?,
        label: String,
        date1: Date,
        date2: Date,
        dayStr: String,
        mediaID: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = channelNo?.let {
                // Calendar.HOUR_OF_DAY gives 0–23 and no next-day shift is applied, so an end time
                // past midnight has a smaller hour than the start.
                val cal = Calendar.getInstance()
                cal.time = date1
                val startTimeHour = cal[Calendar.HOUR_OF_DAY]
                val startTimeMin = cal[Calendar.MINUTE]

                val cal1 = Calendar.getInstance()
                cal1.time = date2
                val endTimeHour = cal1[Calendar.HOUR_OF_DAY]
                val endTimeMin = cal1[Calendar.MINUTE]

                // dayStr goes in the slot that manualRecord leaves null.
                val scheduleLiveObject = ScheduleLiveObject(
                    "${TimeFormatter.pad(startTimeHour)}${TimeFormatter.pad(startTimeMin)}00",
                    "${TimeFormatter.pad(endTimeHour)}${TimeFormatter.pad(endTimeMin)}00",
                    label,
                    dayStr,
                    mediaID
                )

                playerRepository.scheduleRecord(channelNo, scheduleLiveObject)
            }

            // There is no try/catch here, so an exception from the repository call is not turned
            // into a ViewError.
            result?.let {
                when (it) {
                    is ApiResult.Success -> {
                        _recordLive.postValue(ViewData(it.data))
                    }
                    is ApiResult.Error -> {
                        _recordLive.postValue(ViewError(ErrorMapper.toMessage(it.error, context)))
                    }
                }
            }
        }
    }
    fun getDownloadData(context: Context, type: Int, contentID: String,imageUrl:String="") {
        // ViewLoading is posted from the caller's thread before the coroutine starts, so observers
        // see loading before the result.
        _downloadData.postValue(Pair(ViewLoading,""))
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = playerRepository.getDownloadData(
                type,
                contentID
            )) {
                is ApiResult.Success -> {
                    _downloadData.postValue(Pair(ViewData(result.data),imageUrl))
                }
                is ApiResult.Error -> {
                    // On error the image URL is dropped and an empty string is sent instead.
                    _downloadData.postValue(Pair((ViewError(ErrorMapper.toMessage(result.error, context))),""))
                }
            }
        }
    }
    fun getPlayData(context: Context, contentId: String, type: Int) {
        // This loading state goes to the shared _playData, so observers of the other play calls
        // receive it as well.
        _playData.postValue(ViewLoading)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = playerRepository.getPlayData(
                contentId,
                type
            )) {
                is ApiResult.Success -> {
                    _playData.postValue(ViewData(result.data))
                }
                is ApiResult.Error -> {
                    _playData.postValue(ViewError(ErrorMapper.toMessage(result.error, context)))
                }
            }
        }
    }
}
