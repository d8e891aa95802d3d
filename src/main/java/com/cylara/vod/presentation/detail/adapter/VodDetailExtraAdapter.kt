/*
 * Renders VodDetailExtraInfoModel entries as key and value text pairs in a landscape text layout,
 * with one holder type for all rows and no click handling.
 */
package com.cylara.vod.presentation.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.vod.R
import com.cylara.vod.domain.model.VodDetailExtraInfoModel

class VodDetailExtraAdapter(context: Context) :
    GenericRecyclerViewAdapter(context) {

    override fun recyclerListener(listener: AdapterListener) {
        TODO("")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        // The viewType is ignored; every row gets the text-only layout.
        return ItemLandscape(inflate(R.layout.item_view_general_content_landscape_text, parent))
    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<VodDetailExtraInfoModel>(itemView) {
        /**
         * Both views are nullable, so a layout missing either id leaves that field null and onBind
         * simply skips it.
         */
        val itemKey: AppCompatTextView? = itemView.findViewById(R.id.item_content_key)
        val itemValue: AppCompatTextView? = itemView.findViewById(R.id.item_content_value)
    }

    inner class ItemLandscape(itemView: View) :
        BaseContentViewHolder(itemView) {
        override fun onBind(item: VodDetailExtraInfoModel) {
            itemKey?.text = item.key
            itemValue?.text = item.value
        }
    }
}
