/*
 * Shows FAQ entries as rows that display a title and expand or collapse when tapped. Each row gets
 * a view holder. bind resets the row to collapsed before it wires the click handler. onFaqClicked
 * then flips the item's isOpen flag, shows or hides the description and turns the action icon.
 * Open state is stored on the FaqModel itself, but bind clears it, so a row that is rebound while
 * scrolling comes back collapsed.
 */
package faq

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.user.R
import com.cylara.user.setting.domain.model.FaqModel
import ui.extension.hideView
import ui.extension.showView

class FaqAdapter(context: Context) : GenericRecyclerViewAdapter<FaqModel>(context) {

    private var listener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(inflate(R.layout.item_view_user_faq, parent))
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class FaqViewHolder(itemView: View) : BaseViewHolder<FaqModel>(itemView) {

        private var title: AppCompatTextView = itemView.findViewById(R.id.title_faq)
        private var description: AppCompatTextView = itemView.findViewById(R.id.description_faq)
        private var action: AppCompatImageView = itemView.findViewById(R.id.action_faq)

        override fun bind(item: FaqModel) {
            // A collapsed row turns the icon 135 degrees past the row's own rotation. onFaqClicked
            // sets it back to an offset of 0 when the row opens.
            action.rotation = itemView.rotation + 135
            description.hideView()
            description.text = ""
            item.isOpen = false
            title.text = item.title
            itemView.setOnClickListener {
                onFaqClicked(item)
            }
        }

        private fun onFaqClicked(value: FaqModel) {

            if (value.isOpen) {
                description.hideView()
                description.text = ""
                value.isOpen = false
                action.rotation = itemView.rotation + 135
            } else {
                description.showView()
                description.text = value.description
                value.isOpen = true
                action.rotation = itemView.rotation + 0
            }
        }

    }
}
