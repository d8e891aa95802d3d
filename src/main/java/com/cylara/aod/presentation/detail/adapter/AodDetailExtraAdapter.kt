/*
 * Lists detail key–value text pairs as rows in a RecyclerView. Rows take no clicks, and no
 * listener is stored.
 */
package com.cylara.aod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodDetailExtraInfoModel
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter

class AodDetailExtraAdapter(
    context: Context
) : GenericRecyclerViewAdapter<BaseViewHolder<*>>(context) {

    override fun recyclerListener(listener: AdapterListener) {
        TODO("")
    }

    /**
     * Every view type inflates the same text layout, so there is a single row style.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        return ItemLandscape(
            inflate(
                R.layout.item_view_general_content_landscape_text, parent
            )
        )
    }


    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<AodDetailExtraInfoModel>(itemView) {
        protected val itemKey: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_key)
        /**
         * Both text views are nullable, so a layout missing either id leaves that field blank
         * instead of failing.
         */
        protected val itemValue: AppCompatTextView? =
            itemView.findViewById(R.id.item_content_value)
    }

    internal inner class ItemLandscape(itemView: View) : BaseContentViewHolder(itemView) {
        /**
         * Writes key and value straight into the two text views; the safe calls skip any view that
         * is absent.
         */
        override fun onBind(item: AodDetailExtraInfoModel) {
            itemKey?.text = item.key
            itemValue?.text = item.value
        }
    }
}
