/*
 * Shows AodDetailExtraInfoModel items as key and value text pairs, one row per item, in a
 * RecyclerView. createItemViewHolder inflates the landscape text row layout and wraps it in a
 * holder that finds both text views once. bindItem then copies the item's key and value into them.
 * The holders set no click handling.
 */
package app.aod.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodDetailExtraInfoModel

class DetailExtraAdapter(context: Context) :
    GenericRecyclerViewAdapter<AodDetailExtraInfoModel, BaseViewHolder<AodDetailExtraInfoModel>>(context) {

    abstract class DetailExtraViewHolder internal constructor(itemView: View) :
        BaseViewHolder<AodDetailExtraInfoModel>(itemView) {
        /**
         * Both views are nullable, so a layout lacking either one still binds and that text is
         * just skipped.
         */
        internal val keyView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_key)
        internal val valueView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_value)
    }

    class DetailExtraItemViewHolder internal constructor(itemView: View) :
        DetailExtraViewHolder(itemView) {
        override fun bindItem(item: AodDetailExtraInfoModel) {
            keyView?.text = item.key
            valueView?.text = item.value
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): DetailExtraViewHolder {
        val view =
            inflate(R.layout.item_view_general_content_landscape_text, parent)
        return DetailExtraItemViewHolder(view)
    }

    override fun bindDetails(listener: ItemClickListener) {
        throw NotImplementedError("An operation is not implemented: ")
    }
}
