/*
 * Lists FAQ entries as rows that expand or collapse on tap to show or hide the answer. Each bind
 * resets the row to collapsed. The click handler flips the item's isOpen flag together with the
 * answer text, its visibility and the arrow icon's rotation, so those four always change together.
 */
package com.cylara.user.setting.presentation.faq

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.uikit.extension.hide
import com.cylara.uikit.extension.show
import com.cylara.user.R
import com.cylara.user.setting.domain.model.FaqModel

class FaqAdapter(context: Context) : GenericRecyclerViewAdapter<FaqModel, BaseViewHolder<FaqModel>>(context) {

    private var listener: AdapterListener? = null


    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * Returns the inner holder type, which satisfies the BaseViewHolder<FaqModel> type parameter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return SettingViewHolder(
            inflate(R.layout.item_view_user_faq, parent)
        )
    }

    inner class SettingViewHolder(
        itemView: View,
    ) : BaseViewHolder<FaqModel>(itemView) {

        private var title: AppCompatTextView = itemView.findViewById(R.id.title_faq)
        private var description: AppCompatTextView = itemView.findViewById(R.id.description_faq)
        private var itemAction: AppCompatImageView = itemView.findViewById(R.id.action_faq)
        override fun onBind(item: FaqModel) {

            // The icon angle is relative to the row's own rotation: with the row at 0 degrees,
            // collapsed shows 135 and expanded shows 0.
            itemAction.rotation = itemView.rotation + 135;

            description.hide()
            description.text = ""
            // Open state is cleared on every bind, so a recycled or re-bound row never keeps an
            // earlier expansion.
            item.isOpen = false
            title.setText(item.title)

            // Toggle the answer open or closed on tap
            itemView.setOnClickListener {
                if (item.isOpen) {
                    description.hide()
                    description.text = ""
                    item.isOpen = false
                    itemAction.rotation = itemView.rotation + 135;
                } else {
                    description.show()
                    description.text = item.description
                    item.isOpen = true
                    itemAction.rotation = itemView.rotation + 0;
                }
            }

        }

    }

}
