/*
 * Shows a rolling list of at most 20 live comments, with one layout for the user's own comments
 * and another for everyone else's. getItemViewType turns each comment's isMe flag into a view
 * type, onCreateViewHolder picks the binding from that type, and both layouts must contain
 * commentUserName and commentBody views for the shared holder to work.
 */
package app.commenting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLiveCommentBinding
import app.databinding.ItemLiveCommentMineBinding
import com.cylara.live.R
import com.cylara.live.domain.model.SocketResponseModel
import androidx.viewbinding.ViewBinding

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * 200 marks the user's own comment and 100 any other; onCreateViewHolder relies on these exact
     * values.
     */
    override fun getItemViewType(position: Int) =
        if (comments[position].isMe) 200 else 100

    val comments = ArrayList<SocketResponseModel.Comment>()

    fun addComment(comment: SocketResponseModel.Comment) {
        comments.add(comment)
        notifyItemInserted(comments.size - 1)
        // Adding the 21st comment drops the oldest one, so the list never holds more than 20, and
        // the removal at index 0 is announced after the insert.
        if (comments.size > 20) {
            comments.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    fun clearComments() {
        comments.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: CommentViewHolder,
        position: Int
    ) {
        holder.bodyView.text = comments[position].comment
        holder.usernameView.text = comments[position].username
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return when (viewType) {
            200 -> CommentViewHolder(
                ItemLiveCommentMineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> CommentViewHolder(
                ItemLiveCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = comments.size

    class CommentViewHolder(itemView: ViewBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        /**
         * Both views are looked up by id rather than through a concrete binding type, so either
         * layout fits one holder class.
         */
        val usernameView = itemView.root.findViewById<AppCompatTextView>(R.id.commentUserName)
        val bodyView = itemView.root.findViewById<AppCompatTextView>(R.id.commentBody)
    }

}
