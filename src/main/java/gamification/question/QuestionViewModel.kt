/*
 * Runs a timed question flow. fetchQuestions can first check the user's points, then loads the
 * questions and starts the countdown. The UI moves through them with answer and backToPreviuos.
 * The last answer triggers sendAnswersToServer, which submits and then either fetches the checked
 * result or signals completion. Position and questions live in StateFlows that the public combined
 * flows derive from. One-shot outcomes such as messages, navigation, URLs and results go out
 * through SingleLiveEvent fields, so each is delivered once.
 */
package gamification.question

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.PaymentUrls
import app.core.util.isUnauthorized
import app.game.model.Question
import app.game.model.QuestionsResponse
import app.gamification.GameType
import app.gamification2.PointRemoteDataSource
import com.cylara.core.base.SingleLiveEvent
import com.cylara.user.home.domain.useCase.GetCopyrightStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import network.result.Result

class QuestionViewModel @Inject constructor(
    private val questionRemoteDataSource: QuestionRemoteDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource,
    private val getCopyrightStatusUseCase: GetCopyrightStatusUseCase,
) : ViewModel() {

    /**
     * Set by fetchQuestions and reused as the id for both submit and check calls, so
     * fetchQuestions must run before sendAnswersToServer.
     */
    private var questionId: String = ""
    private var pendingJob: Job? = null
    private val timerValue = MutableLiveData(0)
    val timer: LiveData<Int> = timerValue
    /**
     * Maps question id to the chosen choice's content as a Long; a repeated answer to the same
     * question overwrites the earlier entry.
     */
    private val answers = mutableMapOf<String, Long>()
    private var hasShownPointsHint: Boolean = false


    /**
     * The current position stays within 0 until lastPositionStateFlow minus one, because answer
     * only advances when a next question exists and backToPreviuos stops at 0.
     */
    private val currentPositionStateFlow = MutableStateFlow(0)
    private val lastPositionStateFlow = MutableStateFlow(0)
    private val questionsFlow = MutableStateFlow(listOf<Question>())

    /**
     * Emits null until questions are loaded; afterwards it indexes with the current position,
     * which the navigation methods keep inside the list.
     */
    val currentQuestionStateFlow = combine(
        currentPositionStateFlow,
        questionsFlow
    ) { current, questions ->
        if (questions.isEmpty())
            null
        else
            questions[current]
    }
    /**
     * Shows a one-based counter, e.g. position 0 of 5 questions gives "1/5".
     */
    val currentStateFlow = combine(
        currentPositionStateFlow,
        lastPositionStateFlow
    ) { current, last -> "${current + 1}/$last" }
    /**
     * True when the current question is the final one, e.g. position 4 with 5 questions.
     */
    val lastQuestionStateFlow = combine(
        currentPositionStateFlow,
        lastPositionStateFlow
    ) { current, last -> current + 1 == last }
    /**
     * Plain mirror of the current position used by isBackAllowed; the navigation methods update it
     * after each emit.
     */
    private var currentPosition = 0
    private val quizResponseMutable = SingleLiveEvent<QuestionsResponse>()
    private val timerFinish = SingleLiveEvent<Unit>()
    private val answerSentMutable = SingleLiveEvent<Unit>()
    private val goNext = SingleLiveEvent<Unit>()
    private val openUrl = SingleLiveEvent<Uri>()
    private val message = SingleLiveEvent<String>()
    var answersComplete = false
    private val loading = MutableStateFlow(false)
    var hasLoadedQuestions = false
    private var currentQuiz: QuestionsResponse? = null
    /**
     * Going back is allowed only when fetchQuestions was called with isQuiz true and the user is
     * past the first question.
     */
    fun isBackAllowed() = answersComplete && (currentPosition != 0)
    val quizResponse: LiveData<QuestionsResponse> = quizResponseMutable
    val timerFinished: LiveData<Unit> = timerFinish
    val answersSubmitted: LiveData<Unit> = answerSentMutable
    val isLoading = loading.asStateFlow()
    val message1: LiveData<String> = message
    val goNext1: LiveData<Unit> = goNext
    val shareUri: LiveData<Uri> = openUrl


    fun answer(position: Int) = viewModelScope.launch {
        val question = questionsFlow.value[currentPositionStateFlow.value]
        // The choice content must parse as a Long, otherwise toLong throws inside the launched
        // coroutine.
        answers[question.id] = question.choices[position].content.toLong()
        question.answer = question.choices[position].content
        // On the final question nothing advances; instead all collected answers are submitted
        // using the isQuiz flag stored by fetchQuestions.
        if (currentPositionStateFlow.value + 1 == lastPositionStateFlow.value) {
            sendAnswersToServer(answersComplete)
        } else {
            currentPositionStateFlow.emit(currentPositionStateFlow.value + 1)
            currentPosition = currentPositionStateFlow.value
        }
    }

    fun backToPreviuos() = viewModelScope.launch {
        if (currentPositionStateFlow.value != 0) {
            currentPositionStateFlow.emit(currentPositionStateFlow.value - 1)
            currentPosition = currentPositionStateFlow.value
        }
    }


    /**
     * A userPoint of -1, the default, skips the point check and loads directly.
     */
    fun fetchQuestions(
        id: String,
        userPoint: Long = -1,
        isQuiz: Boolean
    ) =
        viewModelScope.launch {
            answersComplete = isQuiz
            questionId = id
            // A repeated call after questions are loaded only refreshes the mode and id, keeping
            // the current position and answers.
            if (questionsFlow.value.isNotEmpty()) {
                return@launch
            }

            // Compare the user's points with the required amount before loading the questions
            if (userPoint > -1) {
                val userPointApiResult = pointRemoteDataSource.getUserPoint()
                if (userPointApiResult is Result.Success) {
                    val currentUserPoint = userPointApiResult.value
                    // Enough points fall through to loading the questions below.
                    if (currentUserPoint.point < userPoint) {
                        val copyrightStatus = getCopyrightStatusUseCase()
                        if (copyrightStatus is Result.Success) {
                            // When the status is false, the user is told how to buy points and
                            // sent onward with no payment link.
                            if (!copyrightStatus.value) {
                                message.value =
                                    "جهت خرید امتیاز، با اینترنت ایران اشتراک تهیه کنید."
                                goNext.value = Unit
                                return@launch
                            }

                            val operationName = if (isQuiz) "شرکت" else "ویرایش پاسخ"
                            // The hint and payment link are shown only once per ViewModel. On
                            // later calls goNext fires and nothing is loaded.
                            if (!hasShownPointsHint) {
                                // The shortfall, e.g. 50 required minus 30 owned gives 20.
                                val pointCount = userPoint - currentUserPoint.point
                                message.value =
                                    "تعداد" + pointCount + " امتیاز کم دارید برای $operationName در مسابقه."
                                hasShownPointsHint = true
                                val onlineChargeUrl = PaymentUrls.INSTANCE.packagesUrl(true)
                                openUrl.value = Uri.parse(onlineChargeUrl)
                                return@launch
                            }
                            goNext.value = Unit
                            return@launch
                        }

                        if (copyrightStatus is Result.Failure) {
                            // Unauthorized failures return silently, with no message or
                            // navigation.
                            if (!isUnauthorized(copyrightStatus.error.status)) {
                                message.value = copyrightStatus.error.message
                                goNext.value = Unit
                            }
                            return@launch
                        }

                    }
                }
                if (userPointApiResult is Result.Failure) {
                    if (!isUnauthorized(userPointApiResult.error.status)) {
                        message.value = userPointApiResult.error.message
                        goNext.value = Unit
                    }
                    return@launch
                }
            }
            // isQuiz selects between taking the quiz and editing earlier answers on the server
            // side.
            val apiResult = questionRemoteDataSource.getQuestionsOrEdit(id, isQuiz)
            if (apiResult is Result.Success) {
                val response = apiResult.value
                currentQuiz = response
                val questions = response.questions
                // A response with no questions goes straight to quizResponse without starting the
                // timer or marking questions as loaded.
                if (questions.isNullOrEmpty()) {
                    quizResponseMutable.value = response
                    return@launch
                }
                hasLoadedQuestions = true
                questionsFlow.emit(questions)
                lastPositionStateFlow.emit(questions.size)
                currentPositionStateFlow.emit(0)
                // The countdown begins only after the questions are published, so the timer
                // matches a visible question set.
                startTimer(response.responseTime.toInt())
            }
            if (apiResult is Result.Failure) {
                message.value = apiResult.error.message
                goNext.value = Unit
            }
        }


    fun sendAnswersToServer(isQuiz: Boolean) = viewModelScope.launch {
        loading.value = true
        val result = questionRemoteDataSource.answerOrUpdateQuestions(questionId, answers, isQuiz)
        if (result is Result.Success) {
            // Stops the countdown once the server accepts the answers, so timerFinished cannot
            // fire after a successful submit.
            pendingJob?.cancel()
            pendingJob = null
            // For the football group there is no answer check; the submit alone completes the
            // flow, with a message added when isQuiz is true.
            if (currentQuiz?.groupId == GameType.FOOTBALL.value) {
                loading.value = false
                if (isQuiz) {
                    message.value = "با موفقیت ویرایش شد!"
                }
                answerSentMutable.value = Unit
                return@launch
            }
            // For other groups the checked answers replace the quiz response; a failed check still
            // reports submission through answersSubmitted.
            val questionResult =
                questionRemoteDataSource.checkAnswerQuestions(questionId)
            if (questionResult is Result.Success) {
                loading.value = false
                quizResponseMutable.value = questionResult.value
            }
            if (questionResult is Result.Failure) {
                loading.value = false
                answerSentMutable.value = Unit
            }
            return@launch
        }

        // On a failed submit the timer keeps running and the user stays on the final question,
        // free to answer again.
        if (result is Result.Failure) {
            loading.value = false
            message.value = result.error.message
        }
    }

    /**
     * Replaces any running countdown, so each call restarts from the given value.
     */
    fun startTimer(responseTime: Int) {
        pendingJob?.cancel()
        pendingJob = null
        var sec = responseTime
        // Counts down one second at a time until zero
        pendingJob = viewModelScope.launch {
            // A zero or negative time never starts counting and never fires timerFinished.
            if (sec <= 0) {
                return@launch
            }
            // The timer value is first published after one second, already decremented. For
            // example, 3 publishes 2, 1 and then 0, and timerFinished fires together with the 0.
            delay(1000)
            do {
                sec--
                if (sec == 0) {
                    timerFinish.value = Unit
                }
                timerValue.value = (sec)
                if (sec <= 0) {
                    return@launch
                }
                delay(1000)
            } while (true)
        }
    }
}
