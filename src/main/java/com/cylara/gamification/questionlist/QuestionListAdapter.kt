/*
 * Shows QuestionListItem rows in a RecyclerView through ListAdapter, which computes list changes
 * with DiffCallBack. Each row is inflated from item_question and bound by QuestionItemViewHolder
 * with the click callback passed into the constructor.
 */
package com.cylara.gamification.questionlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.gamification.R
import com.cylara.gamification.questionlist.model.QuestionListItem
import com.cylara.uikit.extension.inflate

class QuestionListAdapter(
    private val onItemSelect: (QuestionListItem) -> Unit
) : ListAdapter<QuestionListItem, QuestionItemViewHolder>(DiffCallBack()) {

    // region [Adapter ]
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemViewHolder =
        QuestionItemViewHolder(
            parent.inflate(
                R.layout.item_question
            )
        )

    override fun onBindViewHolder(
        holder: QuestionItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super hands off to the two-argument overload below. With payloads, the
        // row is still fully rebound and the payload contents are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), onItemSelect)
        }
    }

    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
        holder.bind(getItem(position), onItemSelect)

    }
// endregion
}
