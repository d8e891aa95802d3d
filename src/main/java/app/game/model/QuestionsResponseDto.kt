package app.game.model

import com.google.gson.annotations.SerializedName

/**
 * Объект, содержащий список вопросов, ответы на которые можно будет дать, и время ответа на вопросы.
 *
 * @property groupId - Идентификатор этой группы игровых вопросов.
 * @property questions - Список DTO вопросов.
 * @property result - Результаты прохождения группы игровых вопросов.
 * @property responseTime - Время ответа на вопросы.
 */
data class QuestionsResponseDto(
    @SerializedName("group_id")
    val groupId: String?,
    @SerializedName("questions")
    val questions: List<QuestionDto>?,
    @SerializedName("data")
    val result: QuestionResultDataDto?,
    @SerializedName("response_time")
    val responseTime: String?
) {
    /**
     * Only responseTime is printed under its JSON name. The other fields use property names, and
     * result prints through QuestionResultDataDto.toString.
     */
    override fun toString(): String {
        return "QuestionsResponseDto(" +
                "groupId=$groupId, " +
                "questions=$questions, " +
                "result=$result, " +
                "response_time=$responseTime)"
    }
}
