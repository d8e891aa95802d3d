/*
 * Shows the settings list, one row per model with its title, and passes a tapped row's action
 * string to the listener. The listener given to recyclerListener is stored and handed to every new
 * view holder, so it must be set before the first holder is created.
 */
package com.cylara.user.setting.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.user.R
import com.cylara.user.setting.domain.model.UserSettingModel

class UserSettingAdapter(context: Context) :
    GenericRecyclerViewAdapter<UserSettingModel, UserSettingAdapter.SettingViewHolder>(context) {

    /**
     * Set only through recyclerListener; reading it before that throws, because it is lateinit.
     */
    private lateinit var listener: AdapterListener


    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        // The cast requires the stored listener to implement ItemActionListener; any other
        // AdapterListener makes holder creation fail.
        return SettingViewHolder(
            inflate(R.layout.item_view_user_setting, parent),
            listener as ItemActionListener
        )
    }

    inner class SettingViewHolder(
        itemView: View,
        private val listener: ItemActionListener,
    ) : BaseViewHolder<UserSettingModel>(itemView) {

        private var title: AppCompatTextView = itemView.findViewById(R.id.title_setting)
        override fun onBind(item: UserSettingModel) {
            title.setText(item.title)

            itemView.setOnClickListener { listener.onAction(item.action) }

        }

    }

    interface ItemActionListener : AdapterListener {
        fun onAction(action: String)
    }
}
