package app.game.model

import com.google.gson.annotations.SerializedName

/**
 * Объект для сериализации ответа с сервера на сохранение в историю результатов прохождения
 * группы игровых вопросов.
 *
 * @property result - Объект, содержащий данные группы игровых вопросов.
 * @property gameResult - Объект, содержащий результаты прохождения группы игровых вопросов.
 */
data class GameHistoryResultDto(
    @SerializedName("sub_group")
    val result: GameHistoryItemDto,
    @SerializedName("user_sub_group")
    val gameResult: QuestionResultDataDto?
) {
    /**
     * Prints under the label "Result", not the class name. gameResult prints through
     * QuestionResultDataDto.toString, or as null when it is absent.
     */
    override fun toString(): String {
        return "Result(result=$result, gameResult=$gameResult)"
    }
}
