package com.cylara.gamification.question

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.FootballCategory
import com.cylara.core.base.SingleLiveEvent
import com.cylara.gamification.questionlist.model.Question
import com.cylara.gamification.questionlist.model.QuestionsResponse
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.AppLinks
import point.PointRemoteDataSource
import result.ApiResult

class QuestionViewModel @Inject constructor(
    private val questionRemoteDataSource: QuestionRemoteDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource,
    private val getCopyrightStatusUseCase: GetCopyrightStatusUseCase,
) : ViewModel() {

    /**
     * Lets a user who lacks points be sent to the packages page only once; a later fetch for the
     * same shortfall navigates up instead.
     */
    private var isGoingForPackages: Boolean = false

    private var timerJob: Job? = null
    private var questionsResponse: QuestionsResponse? = null

    /**
     * Maps question id to the chosen choice content as a Long. A question answered again after
     * going back overwrites its earlier entry.
     */
    private val answeredMap: MutableMap<String, Long> = mutableMapOf()
    /**
     * A plain copy of the index flow, updated only in answer and backToPreviuos, so that
     * canBackToPrevious can read it without collecting a flow.
     */
    private var currentQuestionIndex = 0
    private var matchId = ""
    var isInGameMode = false
    var isEditMode = false

    private val currentQuestionIndexStateFlow = MutableStateFlow(0)
    private val questionsSizeStateFlow = MutableStateFlow(0)

    /**
     * Shows one-based progress, e.g. index 2 of 5 questions gives "3/5".
     */
    val currentStateFlow = combine(
        currentQuestionIndexStateFlow,
        questionsSizeStateFlow,
    ) { index, size ->
        "${index + 1}/$size"
    }

    /**
     * True on the final question, e.g. index 4 with size 5.
     */
    val lastQuestionStateFlow = combine(
        currentQuestionIndexStateFlow,
        questionsSizeStateFlow,
    ) { index, size ->
        index + 1 == size
    }

    private val questionListStateFlow = MutableStateFlow(
        listOf<Question>()
    )

    /**
     * Emits null until a list is loaded; otherwise it gives the question at the current index.
     */
    val currentQuestionStateFlow = combine(
        currentQuestionIndexStateFlow,
        questionListStateFlow
    ) { index, questionList ->
        if (questionList.isEmpty()) null else questionList[index]
    }

    private val _remindTimeLiveData = MutableLiveData<Int>()
    val remindTimeLiveData = _remindTimeLiveData as LiveData<Int>

    private val _matchResultLiveData = SingleLiveEvent<QuestionsResponse>()
    val matchResultLiveData = _matchResultLiveData as LiveData<QuestionsResponse>

    private val _finishTimeLiveData = SingleLiveEvent<Unit>()
    val finishTimeLiveData = _finishTimeLiveData as LiveData<Unit>

    private val _finishGameLiveData = SingleLiveEvent<Unit>()
    val finishGameLiveData = _finishGameLiveData as LiveData<Unit>

    private val _navigateUpLiveData = SingleLiveEvent<Unit>()
    val navigateUpLiveData = _navigateUpLiveData as LiveData<Unit>

    private val _messageLiveData = SingleLiveEvent<String>()
    val messageLiveData = _messageLiveData as LiveData<String>

    private val _navigateUri = SingleLiveEvent<Uri>()
    val navigateUriLiveData = _navigateUri as LiveData<Uri>

    private val _loading = MutableStateFlow(false)
    val loadingLiveData = _loading.asStateFlow()


    /**
     * Sends every collected answer for matchId. On failure it only shows the error, and the
     * countdown keeps running.
     */
    private fun sendAnswersToServer(isEdit: Boolean) = viewModelScope.launch {

        _loading.value = true

        val response = questionRemoteDataSource.sendAnswers(matchId, answeredMap, isEdit)

        if (response is ApiResult.Success) {

            // Stops the countdown once the server accepts the answers, so a finish-time event
            // cannot fire after submission.
            timerJob?.cancel()
            timerJob = null

            // Football matches end here without fetching a result; the edit-success message
            // appears only when isEdit is true.
            if (questionsResponse?.groupId == FootballCategory.FOOTBALL.value) {
                _loading.value = false
                if (isEdit) _messageLiveData.value = "با موفقیت ویرایش شد!"
                _finishGameLiveData.value = Unit
                return@launch
            }

            // For other groups, the match result is fetched. Success publishes it to the screen,
            // and an error ends the game without showing one.
            val matchResult = questionRemoteDataSource.fetchMatchResult(id = matchId)
            if (matchResult is ApiResult.Success) {
                _loading.value = false
                _matchResultLiveData.value = matchResult.data
            }

            if (matchResult is ApiResult.Error) {
                _loading.value = false
                _finishGameLiveData.value = Unit
            }

        }

        if (response is ApiResult.Error) {
            _loading.value = false
            _messageLiveData.value = response.error.message
        }


    }

    /**
     * Cancels any earlier countdown so only one runs. A total of 0 or less never enters the loop
     * and emits nothing.
     */
    private fun startTimer(totalTimeSecond: Int) {
        var remindTime = totalTimeSecond

        timerJob?.cancel()
        timerJob = null

        timerJob = viewModelScope.launch {
            while (remindTime > 0) {
                delay(1000)
                // On the tick that reaches 0, the finish event fires before the remaining time 0
                // is published.
                remindTime--
                if (remindTime == 0) _finishTimeLiveData.value = Unit
                _remindTimeLiveData.value = remindTime
            }
        }
    }

    /**
     * Records the chosen option for the question at the current index. The choice content must
     * parse as a Long, and it is also stored on the question object itself.
     */
    fun answer(selectedIndex: Int) = viewModelScope.launch {
        val currentQuestion = questionListStateFlow.value[currentQuestionIndexStateFlow.value]
        answeredMap[currentQuestion.id] = (currentQuestion.choices[selectedIndex].content).toLong()
        currentQuestion.answer = currentQuestion.choices[selectedIndex].content

        // On the last question, answers are submitted instead of moving forward, so the index
        // never goes past size - 1.
        if (currentQuestionIndexStateFlow.value + 1 == questionsSizeStateFlow.value) {
            sendAnswersToServer(isEdit = isEditMode)

        } else {
            currentQuestionIndexStateFlow.emit(currentQuestionIndexStateFlow.value + 1)
            currentQuestionIndex = currentQuestionIndexStateFlow.value
        }

    }

    fun backToPreviuos() = viewModelScope.launch {
        if (currentQuestionIndexStateFlow.value != 0) {
            currentQuestionIndexStateFlow.emit(currentQuestionIndexStateFlow.value - 1)
            currentQuestionIndex = currentQuestionIndexStateFlow.value

        }

    }

    /**
     * Going back is allowed only in edit mode and only after the first question.
     */
    fun canBackToPrevious(): Boolean {
        if (isEditMode && currentQuestionIndex != 0) return true
        return false
    }

    /**
     * A requiredScore of -1 (the default) skips the points check. When the question list is
     * already loaded, the call only updates isEditMode and matchId.
     */
    fun fetchQuestions(
        id: String,
        requiredScore: Long = -1L,
        isEdit: Boolean
    ) = viewModelScope.launch {
        isEditMode = isEdit
        matchId = id
        if (questionListStateFlow.value.isEmpty()) {

            if (requiredScore > -1L) {
                val point = pointRemoteDataSource.getPoints()
                if (point is ApiResult.Success) {
                    // Example: a required score of 50 with 30 points gives a shortfall of 20,
                    // which is shown in the message. With enough points, the code goes straight on
                    // to fetching questions.
                    if (point.data.points < requiredScore) {
                        val copyrightStatus = getCopyrightStatusUseCase()

                        if (copyrightStatus is ApiResult.Success) {
                            if (!copyrightStatus.data) {
                                _messageLiveData.value = "جهت خرید امتیاز، با اینترنت ایران اشتراک تهیه کنید."
                                _navigateUpLiveData.value = Unit
                                return@launch
                            }

                            val type = if (isEdit) "ویرایش پاسخ" else "شرکت"
                            if (!isGoingForPackages) {
                                _messageLiveData.value =
                                    "تعداد${(requiredScore - point.data.points)} امتیاز کم دارید برای $type در مسابقه."
                                isGoingForPackages = true
                                _navigateUri.value =
                                    Uri.parse(AppLinks.pointPackagesUrl(true))
                                return@launch
                            } else {
                                _navigateUpLiveData.value = Unit
                                return@launch
                            }
                        }

                        if (copyrightStatus is ApiResult.Error) {
                            _messageLiveData.value = copyrightStatus.error.message
                            _navigateUpLiveData.value = Unit
                            return@launch
                        }

                    }
                }

                if (point is ApiResult.Error) {
                    _messageLiveData.value = point.error.message
                    _navigateUpLiveData.value = Unit
                    return@launch
                }
            }


            val response = questionRemoteDataSource.fetchQuestions(id = id, isEdit = isEdit)

            if (response is ApiResult.Success) {
                questionsResponse = response.data
                val questions = response.data.questions

                // An empty or missing question list is treated as a finished match, and the
                // response is published as the result.
                if (questions.isNullOrEmpty()) {
                    _matchResultLiveData.value = response.data
                    return@launch
                }

                // The list, its size and the index are emitted before the timer starts, so the
                // derived flows show question 1 as soon as counting begins.
                isInGameMode = true
                questionListStateFlow.emit(questions)
                questionsSizeStateFlow.emit(questions.size)
                currentQuestionIndexStateFlow.emit(0)

                //questions time in seconds
                startTimer(totalTimeSecond = response.data.responseTime.toInt())
            }

            // Any fetch error closes the screen after showing its message.
            if (response is ApiResult.Error) {
                _messageLiveData.value = response.error.message
                _navigateUpLiveData.value = Unit
            }

        }
    }

}
