package app.game.model

/**
 * Конвертация результата прохождения игровых вопросов из DTO
 * в объект модели.
 *
 * @param userScore - Количество очков, если переданы явно; иначе берётся userScore или totalScore.
 * @param groupId - Идентификатор группы, если передан явно.
 */
fun QuestionResultDataDto.toQuestionsResponse(
    userScore: String? = null,
    groupId: String? = null
) = QuestionsResponse(
    questions = null,
    correctAnswersCount = correctAnswersCount,
    id = id,
    isChecked = isChecked,
    isWinner = isWinner,
    minimumScoreToWin = minimumScoreToWin,
    pointIsAllocated = pointIsAllocated,
    userScore = userScore ?: this.userScore ?: totalScore,
    groupId = groupId,
    responseTime = "0"
)

/**
 * Конвертация списка игровых вопросов из DTO
 * в объект модели.
 */
fun QuestionsResponseDto.toQuestionsResponseFromDto(): QuestionsResponse =
    // Если сумма времени по вопросам не положительна, берётся 15 на каждый вопрос
    (questions?.sumOf { it.response_time?.toInt() ?: 0 }?.takeIf { it > 0 }
        ?: ((questions?.size ?: 0) * 15))
            .let { defaultResponseTime ->
                QuestionsResponse(
                    questions = questions?.map { it.toQuestion() },
                    correctAnswersCount = result?.correctAnswersCount,
                    id = result?.id,
                    isChecked = result?.isChecked,
                    isWinner = result?.isWinner,
                    minimumScoreToWin = result?.minimumScoreToWin,
                    pointIsAllocated = result?.pointIsAllocated,
                    userScore = result?.userScore,
                    groupId = groupId,
                    responseTime = responseTime ?: defaultResponseTime.toString()
                )
            }
