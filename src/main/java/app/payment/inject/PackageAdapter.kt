/*
 * Shows package items as a single-choice list, each row holding a radio title, a duration and a
 * formatted price. The adapter keeps the item array and the index of the checked row. A tap on a
 * row or its radio passes the title text to the callback. It then rebinds the old and new checked
 * rows so that just one radio stays checked.
 */
package app.payment.inject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.util.formatThousands
import com.cylara.payment.R
import com.cylara.payment.domain.model.AvailableProductItem

class PackageAdapter(
    private val onPackageClick: (String) -> Unit
) : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    private var packages: Array<AvailableProductItem>? = null
    /**
     * Index of the checked row; it starts at 0, so the first item shows as checked before any tap.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return packages?.size ?: 0
    }

    override fun onBindViewHolder(holder: PackageAdapter.PackageViewHolder, position: Int) {
        holder.titleView.text = packages?.get(position)?.title
        holder.descriptionView.text = packages?.get(position)?.duration
        holder.priceView.text = packages?.get(position)?.price?.formatThousands()
        holder.titleView.isChecked = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        return PackageViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_package,
                    parent,
                    false
                )
        )
    }

    /**
     * Stores the given array; getItemCount and binding read its size and entries from then on.
     */
    fun setPackages(data: Array<AvailableProductItem>) {
        this.packages = data
    }

    inner class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: RadioButton = itemView.findViewById(R.id.title)
        val descriptionView: TextView = itemView.findViewById(R.id.description)
        val priceView: TextView = itemView.findViewById(R.id.price)

        init {
            titleView.setOnClickListener {
                onPackageClick(titleView.text.toString())
                // Both rows are rebound: moving from 0 to 2 refreshes row 0, which unchecks, and
                // row 2, which checks.
                val previousPosition = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            }
            // A tap anywhere on the row goes to the radio, so both take the same selection path.
            itemView.setOnClickListener {
                titleView.performClick()
            }
        }
    }
}
