/*
 * Shows reminders with a title, a reminder time and an icon, and passes the reminder and its more
 * button to the listener's onMore when that button is tapped. bindDetails must set the listener
 * first. onCreateViewHolder builds the typed holder, and createItemViewHolder delegates to it, so
 * both creation paths use the same layout and cast.
 */
package com.cylara.user.home.presentation

import adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.adapter.ItemClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cylara.user.R
import com.cylara.user.home.domain.model.ReminderModel

class ReminderAdapter(context: Context, @Suppress("UNUSED_PARAMETER") viewType: Int) : BaseListAdapter<ReminderModel>(context = context) {

    interface ReminderListener : ItemClickListener {
        fun onMore(model: ReminderModel, view: View)
        fun onContentClick(id: String)
    }

    inner class ReminderViewHolder(
        itemView: View,
        private val listener: ReminderListener
    ) : BaseViewHolder<ReminderModel>(itemView) {

        /**
         * These views are typed non-null, so the layout must contain every id or the holder fails
         * when it is constructed.
         */
        private var titleView: AppCompatTextView = itemView.findViewById(R.id.title_reminder)
        private var descriptionView: AppCompatTextView = itemView.findViewById(R.id.description_reminder)
        private var imageView: AppCompatImageView = itemView.findViewById(R.id.image_reminder)
        private var moreView: AppCompatImageView = itemView.findViewById(R.id.more)

        override fun bindItem(item: ReminderModel) {
            titleView.text = item.title
            descriptionView.text = item.reminderTime
            // Glide replaces any earlier request on imageView, so a recycled row does not keep
            // another reminder's icon.
            Glide.with(itemView.context).load(item.iconUrl).into(imageView)
            // The handler is reset on each bind, so a recycled row reports the reminder it now
            // shows.
            moreView.setOnClickListener {
                listener.onMore(item, moreView)
            }
        }
    }

    lateinit var listener: ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val view = inflate(R.layout.item_view_user_remind, parent)
        // Throws if bindDetails has not run or the listener is not a ReminderListener.
        return ReminderViewHolder(view, listener as ReminderListener)
    }

    override fun createItemViewHolder(parent: ViewGroup,
                                      viewType: Int): BaseViewHolder<ReminderModel> {
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }
}
