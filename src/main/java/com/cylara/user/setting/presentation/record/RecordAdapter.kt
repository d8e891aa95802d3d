/*
 * Lists recorded programmes, one row each, showing the channel name and recording length, with
 * delete and play buttons. bindDetails stores a listener that onCreateViewHolder later casts to
 * RecordClickListener, so it must be bound before the first row is inflated. Delete passes only
 * the record's pvrId and periodic flag, while play passes the whole model. Both handlers are set
 * anew on each bind, so recycled rows act on their current item.
 */
package com.cylara.user.setting.presentation.record

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.user.R
import com.cylara.user.setting.domain.model.UserRecordedModel

class RecordAdapter(context: Context, @Suppress("UNUSED_PARAMETER") viewType: Int) :
    GenericRecyclerViewAdapter<UserRecordedModel, BaseViewHolder<UserRecordedModel>>(context) {

    /**
     * Unset until bindDetails runs; onCreateViewHolder fails if it is still unset.
     */
    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(
        group: ViewGroup,
        type: Int
    ): BaseViewHolder<UserRecordedModel> =
        onCreateViewHolder(group, type)

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * The return type narrows the adapter's BaseViewHolder type, so createItemViewHolder can
     * return this result as is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = inflate(R.layout.item_view_user_record, parent)
        // A ClassCastException is raised here if the stored listener is not a RecordClickListener.
        return RecordViewHolder(view, listener as RecordClickListener)
    }

    inner class RecordViewHolder(itemView: View, private val onItemClick: RecordClickListener) :
        BaseViewHolder<UserRecordedModel>(itemView) {

        private var titleView: AppCompatTextView =
            itemView.findViewById(R.id.title_record)

        private var lengthView: AppCompatTextView =
            itemView.findViewById(R.id.length_record)

        private var deleteButton: AppCompatImageView =
            itemView.findViewById(R.id.delete_record)

        private var playButton: AppCompatImageView =
            itemView.findViewById(R.id.play_record)

        /**
         * Each bind overwrites both click handlers, so a tap on a reused row never reaches the
         * item that row showed before.
         */
        override fun bindItem(item: UserRecordedModel) {
            titleView.text = item.channelName
            lengthView.text = item.recordLength
            deleteButton.setOnClickListener {
                // Only the id and periodic flag are passed, which is all the delete callback
                // accepts.
                onItemClick.onRecordDelete(item.pvrId, item.isPeriodic)
            }
            playButton.setOnClickListener {
                onItemClick.onRecordPlay(item)
            }
        }
    }

    interface RecordClickListener : ItemClickListener {
        fun onRecordPlay(recordModel: UserRecordedModel)
        fun onRecordDelete(recordId: String, isPeriodic: Boolean)
    }
}
