/*
 * Lists purchasable packages with title, duration and formatted price, and checks the title radio
 * button only on the row at selectedPosition. Tapping a row or its button reports the title text
 * to the supplied callback, then moves the selection and redraws the old and new rows. setData
 * only stores the array and sends no change notification, and the fragment calls it before
 * attaching the adapter.
 */
package com.cylara.payment.presentation.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.core.helper.formatPrice
import com.cylara.payment.R
import com.cylara.payment.domain.model.AvailableProductItem

class PackagesAdapter(private val onPackageClick: ((String) -> Unit)) :
    RecyclerView.Adapter<PackagesAdapter.Holder>() {

    //region Properties>>
    private var _data: Array<AvailableProductItem>? = null
    /**
     * Starts at 0, so the first package shows as selected until another is tapped.
     */
    var selectedPosition: Int = 0

    //endregion

    //region Fun>>

    fun setData(data: Array<AvailableProductItem>) {
        this._data = data
    }

    override fun getItemCount(): Int {
        return _data?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = _data?.get(position)?.title
        holder.description.text = _data?.get(position)?.duration
        holder.price.text = _data?.get(position)?.price?.formatPrice()
        holder.title.isChecked = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_package, parent, false)
        return Holder(view)
    }

    //endregion

    //region View Holder>>
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: RadioButton = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val price: TextView = itemView.findViewById(R.id.price)

        init {
            title.setOnClickListener {
                // The callback receives the title shown on screen, not an id. It fires before the
                // selection moves.
                onPackageClick.invoke(title.text.toString())
                val previousChecked = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(previousChecked)
                notifyItemChanged(selectedPosition)
            }
            itemView.setOnClickListener {
                // A tap anywhere on the row goes through the radio button's listener, so both
                // paths act the same.
                title.performClick()
            }
        }
    }
}
