/*
 * Holds the views of one item_question card and fills them from a QuestionListItem. The four views
 * are looked up once when the holder is created. Each bind then sets the title, the count text and
 * the Glide-loaded image, and wires the card click to the supplied callback.
 */
package com.cylara.gamification.questionlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.cylara.gamification.R
import com.cylara.gamification.questionlist.model.QuestionListItem

class QuestionItemViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {


    // region [View]
    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val txtQuestionCount: TextView = itemView.findViewById(R.id.txtQuestionCount)
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val root: MaterialCardView = itemView.findViewById(R.id.root)
    // endregion

    // region [Functions]
    fun bind(item: QuestionListItem, onItemSelect: (QuestionListItem) -> Unit) {
        txtTitle.text = item.title
        // The number comes first, followed by the Persian suffix text.
        txtQuestionCount.text = "${item.questionsCount}سوال "
        Glide.with(itemView.context).load(item.imageURL).into(image)
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        root.setOnClickListener { onItemSelect(item) }

    }

    // endregion
}
