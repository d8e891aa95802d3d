/*
 * Holds the views of one question card and fills them from a QuestionListItem, loading its image
 * with Glide and wiring the card's tap to the given callback.
 */
package gamification.questionlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.game.model.QuestionListItem
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.cylara.gamification.R

class FootballViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.txtTitle)
    val countView: TextView = itemView.findViewById(R.id.txtQuestionCount)
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val cardView: MaterialCardView = itemView.findViewById(R.id.root)

    fun bind(item: QuestionListItem, onItemSelect: (QuestionListItem) -> Unit) {

        titleView.text = item.title
        // Appends a fixed Persian label directly after the count, with no space between them.
        countView.text = "${item.questionsCount}سوال "

        Glide.with(itemView.context)
            .load(item.imageURL)
            .into(imageView)

        // The listener is replaced on each bind, so a recycled card always reports the item it
        // currently shows.
        cardView.setOnClickListener {
            onItemSelect.invoke(item)
        }
    }
}
