/*
 * Lists the user's subscriptions in one of two row layouts, chosen once for the whole adapter by
 * the viewType given at construction. Value 0 builds a compact home row with title, remaining time
 * and usage progress. Any other value builds a full row that adds price, purchase date and an
 * auto-renew switch, whose changes go to a SubscriptionListener. Only the full row reads the
 * listener stored by bindDetails, so that call must come before any full rows are created.
 */
package com.cylara.user.home.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.user.R
import com.cylara.user.setting.domain.model.UserSubscriptionModel
import ui.extension.hideView

class UserSubscriptionAdapter(
    context: Context,
    private val viewType: Int
) :
    GenericRecyclerViewAdapter<UserSubscriptionModel, BaseViewHolder<UserSubscriptionModel>>(context) {

    interface SubscriptionListener : ItemClickListener {
        fun onAutoSubscribeChanged(
            id: String,
            isChecked: Boolean
        )
    }

    lateinit var listener: ItemClickListener

    /**
     * Every position gets the same type, so createItemViewHolder sees the constructor's viewType
     * for every row; for example, a value of 1 gives full rows throughout the list.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UserSubscriptionModel> {
        if (viewType == 0) {
            val v = inflate(R.layout.item_view_home_user_subscription, parent)
            return HomeSubscriptionViewHolder(v)
        } else {
            val v = inflate(R.layout.item_view_user_subscription, parent)
            // The cast fails unless bindDetails stored a SubscriptionListener, and the holder
            // keeps that listener for its whole life.
            return SubscriptionViewHolder(v, listener as SubscriptionListener)
        }
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class SubscriptionViewHolder(
        itemView: View,
        private val listener: SubscriptionListener
    ) :
        BaseViewHolder<UserSubscriptionModel>(itemView) {
        private val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_title)
        private val remainingView: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_remaining)

        private val priceView: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_price)
        private val startDateView: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_start_date)
        private val autoSubscribeLabel: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_auto_subscribe)

        private val progressBar: ProgressBar? = itemView.findViewById(R.id.user_subscription_progress)
        private val autoSubscribeSwitch: SwitchCompat? =
            itemView.findViewById(R.id.user_subscription_auto_subscribe_switch)

        override fun bindItem(item: UserSubscriptionModel) {

            titleView?.text = item.title

            // The remaining-time text and the progress bar are shown together only when
            // shortRemainTime is non-empty, and null or empty hides both through hideView. Each
            // bind sets them again, so a recycled row matches the item it now shows.
            if (!item.shortRemainTime.isNullOrEmpty()) {
                remainingView?.text = item.shortRemainTime.toString()
                remainingView?.visibility = View.VISIBLE
                progressBar?.visibility = View.VISIBLE
            } else {
                remainingView?.hideView()
                progressBar?.hideView()
            }

            priceView?.text = item.price
            // A fixed label is placed before startDate, and the progress below is set even when
            // the bar is hidden.
            startDateView?.text = " تاریخ خرید:" + item.startDate
            progressBar?.progress = item.usagePercent

            // The label and the switch share one visibility. Because the switch's checked state
            // below also comes from isAutoRenewable, a visible switch always starts checked and a
            // hidden one unchecked.
            if (!item.isAutoRenewable) {
                autoSubscribeSwitch?.visibility = View.GONE
                autoSubscribeLabel?.visibility = View.GONE
            } else {
                autoSubscribeSwitch?.visibility = View.VISIBLE
                autoSubscribeLabel?.visibility = View.VISIBLE
            }

            // The previous item's listener is cleared before the switch takes this item's state,
            // so that state is not reported; each bind then sets a listener for the item now bound.
            autoSubscribeSwitch?.setOnCheckedChangeListener(null)
            autoSubscribeSwitch?.isChecked = item.isAutoRenewable
            // The callback captures this bind's item, so a user toggle reports that item's id
            // together with the new state.
            autoSubscribeSwitch?.setOnCheckedChangeListener { _, isChecked ->
                listener.onAutoSubscribeChanged(item.id, isChecked)
            }
        }
    }

    inner class HomeSubscriptionViewHolder(
        itemView: View
    ) :
        BaseViewHolder<UserSubscriptionModel>(itemView) {
        private val titleView: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_title)
        private val remainingView: AppCompatTextView? =
            itemView.findViewById(R.id.user_subscription_remaining)

        private val progressBar: ProgressBar? = itemView.findViewById(R.id.user_subscription_progress)

        override fun bindItem(item: UserSubscriptionModel) {

            // An empty title clears the title's text.
            if (item.title.isNotEmpty())
                titleView?.text = item.title
            else
                titleView?.text = ""

            // Unlike the full row, this never changes the progress bar's visibility; only the
            // remaining text is shown or hidden according to shortRemainTime.
            if (!item.shortRemainTime.isNullOrEmpty()) {
                remainingView?.text = item.shortRemainTime.toString()
                remainingView?.visibility = View.VISIBLE
            } else
                remainingView?.hideView()

            progressBar?.progress = item.usagePercent
        }
    }
}
