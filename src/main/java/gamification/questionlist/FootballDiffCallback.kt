/*
 * Compares question items for ListAdapter using == in both checks, so an item whose data changes
 * counts as a different item and is removed and re-inserted rather than updated.
 */
package gamification.questionlist

import androidx.recyclerview.widget.DiffUtil
import app.game.model.QuestionListItem

class FootballDiffCallback : DiffUtil.ItemCallback<QuestionListItem>() {

    override fun areItemsTheSame(oldItem: QuestionListItem, newItem: QuestionListItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: QuestionListItem, newItem: QuestionListItem): Boolean {
        return oldItem == newItem
    }
}
