/*
 * Shows a list of setting entries as title rows; tapping a row hands that entry's action string to
 * the listener. The listener is a lateinit field set by bindDetails, and onCreateViewHolder reads
 * it and casts it to SettingClickListener, so bindDetails must run with such a listener before the
 * first row is created.
 */
package com.cylara.user.setting.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.user.R
import com.cylara.user.setting.domain.model.UserSettingModel

class SettingAdapter(context: Context, @Suppress("UNUSED_PARAMETER") viewType: Int) :
    GenericRecyclerViewAdapter<UserSettingModel, SettingAdapter.SettingViewHolder>(context) {

    /**
     * Reading this before bindDetails throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemClickListener

    override fun createItemViewHolder(
        group: ViewGroup,
        type: Int
    ): SettingViewHolder =
        onCreateViewHolder(group, type)

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val view = inflate(R.layout.item_view_user_setting, parent)
        // The cast throws ClassCastException if the bound listener does not implement
        // SettingClickListener.
        return SettingViewHolder(view, listener as SettingClickListener)
    }

    inner class SettingViewHolder(itemView: View, private val listener: SettingClickListener) :
        BaseViewHolder<UserSettingModel>(itemView) {

        private var titleView: AppCompatTextView =
            itemView.findViewById(R.id.title_setting)

        override fun bindItem(item: UserSettingModel) {
            titleView.text = item.title
            // The handler is replaced on every bind, so a recycled row reports the action of the
            // item it now shows.
            itemView.setOnClickListener {
                listener.onActionSelected(item.action)
            }
        }
    }

    interface SettingClickListener : ItemClickListener {
        fun onActionSelected(actionId: String)
    }
}
