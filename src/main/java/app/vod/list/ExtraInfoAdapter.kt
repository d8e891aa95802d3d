/*
 * Shows VodDetailExtraInfoModel entries as key and value text rows, with no click handling.
 * onCreateViewHolder ignores viewType, always inflating the same layout and building one holder
 * type.
 */
package app.vod.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodDetailExtraInfoModel

class ExtraInfoAdapter(context: Context) : GenericRecyclerViewAdapter<VodDetailExtraInfoModel>(
    context
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtraInfoViewHolder {
        val view = inflate(
            R.layout.item_view_general_content_landscape_text,
            parent
        )

        return ExtraInfoItemViewHolder(
            view
        )
    }

    inner class ExtraInfoItemViewHolder(
        itemView: View
    ) : ExtraInfoViewHolder(itemView) {

        /**
         * Both texts are written on every bind, so a recycled row is fully overwritten.
         */
        override fun bind(item: VodDetailExtraInfoModel) {

            keyView?.text = item.key

            valueView?.text = item.value

        }

    }

    abstract inner class ExtraInfoViewHolder(itemView: View) :
        BaseViewHolder<VodDetailExtraInfoModel>(
            itemView
        ) {

        /**
         * Both views are nullable; if the layout lacks one, that text is simply not set.
         */
        protected val keyView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_key)
        protected val valueView: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_value)

    }

    /**
     * Forwards to onCreateViewHolder, so the base adapter's hook and RecyclerView's own call
     * create the same holder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ExtraInfoViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        TODO("")
    }

}
