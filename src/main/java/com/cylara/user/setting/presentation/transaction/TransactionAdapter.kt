/*
 * Shows a list of UserTransactionModel rows in a RecyclerView on top of
 * GenericRecyclerViewAdapter. onCreateViewHolder inflates one row layout for each holder.
 * TransactionViewHolder.onBind fills the title, start date and price of a row. A listener passed
 * to recyclerListener is kept in the adapter.
 */
package com.cylara.user.setting.presentation.transaction

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.user.R
import com.cylara.user.setting.domain.model.UserTransactionModel

class TransactionAdapter(context: Context): GenericRecyclerViewAdapter<UserTransactionModel, BaseViewHolder<UserTransactionModel>>(context){

    /**
     * Holds the listener from the latest recyclerListener call; it stays null until that call
     * happens.
     */
    private var listener: AdapterListener? = null

    /**
     * Contract for reporting a chosen transaction by its id string. It extends AdapterListener, so
     * it can be handed to recyclerListener.
     */
    interface TransactionClickListener : AdapterListener{
        fun onTransactionSelected(transactionId: String)
    }

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    /**
     * viewType is ignored, so every row gets the same layout, inflated against parent by the
     * inherited helper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = inflate(R.layout.item_view_user_transaction, parent)
        return TransactionViewHolder(view)
    }

    inner class TransactionViewHolder(itemView: View) : BaseViewHolder<UserTransactionModel>(itemView) {
        private var title: AppCompatTextView = itemView.findViewById(R.id.title_transaction)
        private var date: AppCompatTextView = itemView.findViewById(R.id.date_transaction)
        private var price: AppCompatTextView = itemView.findViewById(R.id.price_transaction)

        /**
         * Copies the model's fields into the text views as they are, with no formatting.
         */
        override fun onBind(item: UserTransactionModel) {
            title.text = item.title
            date.text = item.startDate
            price.text =item.price
        }
    }


}
