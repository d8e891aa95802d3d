/*
 * Keeps a rolling list of at most 20 live comments for a RecyclerView and shows each one in one of
 * two layouts, chosen by the comment's isMe flag. add appends the comment and then trims the
 * oldest one, notifying the insert and then the removal so the change animates. getItemViewType
 * turns isMe into a view-type code, and onCreateViewHolder uses that code to pick the binding.
 * Both layouts must contain commentUserName and commentBody views.
 */
package com.cylara.live.presentation.commenting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cylara.live.R
import com.cylara.live.databinding.ItemLiveCommentBinding
import com.cylara.live.databinding.ItemLiveCommentMineBinding
import com.cylara.live.domain.model.SocketResponseModel

class AdapterLiveComment : RecyclerView.Adapter<AdapterLiveComment.PlayListViewHolder>() {

    val items: ArrayList<SocketResponseModel.Comment> = arrayListOf()

    /**
     * Example: with 20 items, the new comment is inserted at position 20. The list then holds 21,
     * so position 0 is removed and the count is back to 20.
     */
    fun add(model: SocketResponseModel.Comment) {
        val size = items.size
        items.add(model)
        notifyItemInserted(size)

        // keep only the latest 20 comments
        if (items.size > 20) {
            items.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    fun clear(){
        items.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 200 for the user's own comments and 100 for the rest. onCreateViewHolder treats
        // any code other than 200 as the other-user layout.
        return if (items[position].isMe) 200 else 100
    }

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) {
        holder.body.text = items[position].comment
        holder.userName.text = items[position].username
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {

        if (viewType == 200) {
            val binding = ItemLiveCommentMineBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PlayListViewHolder(binding)
        }
        val binding = ItemLiveCommentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlayListViewHolder(binding)
    }

    class PlayListViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root) {
        /**
         * Looked up by id in either layout. The !! makes creation fail at once if a layout lacks
         * the view.
         */
        val userName = itemView.root.findViewById<AppCompatTextView>(R.id.commentUserName)!!
        val body = itemView.root.findViewById<AppCompatTextView>(R.id.commentBody)!!

    }
}
