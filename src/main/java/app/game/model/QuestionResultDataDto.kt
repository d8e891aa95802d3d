package app.game.model

import com.google.gson.annotations.SerializedName

/**
 * Объект, содержащий результаты прохождения группы игровых вопросов.
 *
 * @property correctAnswersCount - Количество правильных ответов.
 * @property id - Уникальный идентификатор результата прохождения игровых вопросов группы.
 * @property isChecked - Признак проверки результатов прохождения игровых вопросов группы.
 * @property isWinner - Признак победы при прохождении игровых вопросов группы.
 * @property minimumScoreToWin - Минимальное необходимое количество очков для победы.
 * @property pointIsAllocated - Получены очки за прохождение игровых вопросов группы.
 * @property userScore - Полученное количество очков.
 * @property totalScore - Общее максимальное количество очков за вопросы группы.
 */
data class QuestionResultDataDto(
    @SerializedName("correct_answers_count")
    val correctAnswersCount: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_checked")
    val isChecked: Boolean?,
    @SerializedName("is_winner")
    val isWinner: Boolean?,
    @SerializedName("minimum_score_to_win")
    val minimumScoreToWin: String?,
    @SerializedName("point_is_allocated")
    val pointIsAllocated: Boolean?,
    @SerializedName("user_score")
    val userScore: String?,
    @SerializedName("total_score")
    val totalScore: String?
) {
    override fun toString(): String {
        return "QuestionResultDataDto(" +
                "correct_answers_count=$correctAnswersCount, " +
                "id=$id, " +
                "is_checked=$isChecked, " +
                "is_winner=$isWinner, " +
                "minimum_score_to_win=$minimumScoreToWin, " +
                "point_is_allocated=$pointIsAllocated, " +
                "user_score=$userScore, " +
                "total_score=$totalScore)"
    }
}
