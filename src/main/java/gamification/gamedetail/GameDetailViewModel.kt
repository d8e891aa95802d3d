/*
 * Loads a game's detail into observable state and turns it into a play-button label and, on click,
 * into one outcome: a message, a deep-link Uri or a questions response. Both getPlayButtonState
 * and onPlayClick read the same cached state and test the same first three conditions in the same
 * order, so a change to one should be mirrored in the other.
 */
package gamification.gamedetail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.DeepLinkBuilder
import app.game.model.GameDetail
import app.game.model.QuestionsResponse
import app.gamification.GameType
import com.cylara.core.base.SingleLiveEvent
import gamification.question.QuestionRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.result.Result

class GameDetailViewModel @Inject constructor(
    private val gameDetailRemoteDataSource: GameDetailRemoteDataSource,
    private val questionRemoteDataSource: QuestionRemoteDataSource,
) : ViewModel() {
    private val gameDetailState = MutableLiveData<Result<GameDetail>>()
    val gameDetailStateLive: LiveData<Result<GameDetail>> = gameDetailState

    private val playUriEvent = SingleLiveEvent<Uri>()
    val playUriLive: LiveData<Uri> = playUriEvent

    private val messageEvent = SingleLiveEvent<String>()
    val messageLive: LiveData<String> = messageEvent

    private val gameEvent = SingleLiveEvent<QuestionsResponse>()

    val gameEventLive: LiveData<QuestionsResponse> = gameEvent


    /**
     * A held Success blocks reloading unless force is true, so refresh only reaches the data
     * source on a first load, after a Failure, or when forced.
     */
    fun fetchGameDetail(typeId: String, id: String, refresh: Boolean, force: Boolean = false) =
        viewModelScope.launch {
            if (gameDetailState.value !is Result.Success || force)
                gameDetailState.value = gameDetailRemoteDataSource.getGameDetail(
                    typeGame = typeId,
                    id = id,
                    refresh = refresh
                )
        }

    /**
     * The Boolean is true only for a finished football game the user did not join while
     * isFootballActive is false. Any other case, including no data yet or a Failure, falls through
     * to the default label with false.
     */
    fun getPlayButtonState(): Pair<String, Boolean> {
        val state = gameDetailState.value
        if (state != null && state is Result.Success) {
            val data = state.value
            if (data.isParticipant && data.isSpecified != true && !data.isFootballActive && data.groupId == GameType.FOOTBALL.value) {
                return Pair("نتیجه هنوز مشخص نشده است", false)
            } else if (!data.isParticipant && data.isFinished && data.groupId == GameType.FOOTBALL.value) {
                return Pair("این بازی به پایان رسیده است", !data.isFootballActive)
            } else if (!data.isStarted) {
                return Pair("زمان این بازی فرا نرسیده است", false)
            }
        }
        return Pair("شروع بازی", false)
    }

    fun onPlayClick() = viewModelScope.launch {
        // Clicking before any fetch has stored a result does nothing.
        val state = gameDetailState.value ?: return@launch
        if (state is Result.Success) {
            val data = state.value
            if (data.isParticipant && data.isSpecified != true && !data.isFootballActive && data.groupId == GameType.FOOTBALL.value) {
                messageEvent.value = "نتیجه بازی هنوز مشخص نشده است"
            } else if (!data.isParticipant && data.isFinished && data.groupId == GameType.FOOTBALL.value) {
                messageEvent.value = "فرصت شرکت در مسابقه تمام شده است!"
            } else if (!data.isStarted) {
                messageEvent.value = "مسابقه هنوز شروع نشده است!"
            } else if (!data.isParticipant) {
                playUriEvent.value = Uri.parse(
                    DeepLinkBuilder.buildUri(
                        data.id,
                        data.displayPrice.toLong()
                    )
                )
            } else if (data.result != null) {
                gameEvent.value = data.result
            } else if (data.isFootballActive) {
                playUriEvent.value = Uri.parse(
                    DeepLinkBuilder.buildUri(
                        data.id,
                        data.priceForEdit?.toLong() ?: data.displayPrice.toLong(),
                        true
                    )
                )
            } else {
                // The fetched questions are not cached, so each click in this branch calls the
                // data source again.
                val questions = questionRemoteDataSource.getQuestions(data.id)
                if (questions is Result.Success) {
                    gameEvent.value = questions.value
                }
                if (questions is Result.Failure) {
                    messageEvent.value = questions.error.message
                }
            }
        }
        // A failed detail load only surfaces its error message.
        if (state is Result.Failure) {
            messageEvent.value = state.error.message
        }
    }
}
