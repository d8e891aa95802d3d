/*
 * Function object that converts a QuestionResultDataDto directly into a QuestionsResponse, with no
 * unwrapping step first.
 */
package gamification.question

import app.game.model.QuestionResultDataDto
import app.game.model.QuestionsResponse
import app.game.model.toQuestionsResponse

object QuestionItemMapper : (QuestionResultDataDto) -> QuestionsResponse {
    override fun invoke(questionDto: QuestionResultDataDto) =
        questionDto.toQuestionsResponse()
}
