/*
 * Holds one calendar day's questions with their title, date and today flag.
 */
package gamification.questionlist

import app.game.model.QuestionListItem
import java.util.Date

class FootballDay(
    val title: String,
    val items: List<QuestionListItem>,
    val date: Date,
    val isToday: Boolean
)
