/*
 * Shows payment modes as single-choice radio buttons. setData replaces the list and redraws every
 * row, and binding shows each item's desc and checks only the row at checkedPosition. A tap in a
 * holder moves checkedPosition and redraws the old and new rows. The selection is only an index,
 * so it is kept when new data arrives.
 */
package com.cylara.payment.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.cylara.payment.R
import com.cylara.payment.domain.model.PaymentModeModel

class PaymentModeAdapter : RecyclerView.Adapter<PaymentModeAdapter.Holder>() {


    //region Properties>>
    private var _data: List<PaymentModeModel>? = null
    /**
     * Index of the chosen row, readable by callers. It starts at 0, so the first row shows checked
     * before any tap.
     */
    var checkedPosition: Int = 0

    //endregion region

    //region Fun>>

    override fun getItemCount(): Int {
        return _data?.size?:0
    }

    fun setData(data: List<PaymentModeModel>){
        this._data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.radioButton.text = _data?.get(position)?.desc
        holder.radioButton.isChecked = position == checkedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_payment_mode, parent, false)
        return Holder(view)
    }

    //endregion

    //region View Holder>>
    inner class Holder (itemView: View): RecyclerView.ViewHolder(itemView) {

        val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.radioButton)

        init {
            radioButton.setOnClickListener {
                val previousChecked = checkedPosition
                checkedPosition = adapterPosition
                // Both rows are rebound so the old one unchecks and the new one checks. Tapping
                // the row that is already checked just rebinds it twice.
                notifyItemChanged(previousChecked)
                notifyItemChanged(checkedPosition)
            }
        }
    }
}
