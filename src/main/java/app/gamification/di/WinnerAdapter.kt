/*
 * Displays a list of Winner items in a RecyclerView, diffing list updates with WinnerDiffCallback
 * and inflating item_winner rows into WinnerViewHolder.
 */
package app.gamification.di

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate
import winners.Winner

class WinnerAdapter :
    ListAdapter<Winner, WinnerViewHolder>(WinnerDiffCallback()) {
    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int, payloads: MutableList<Any>) {
        // Both branches bind the whole item: with no payloads the base method forwards to the
        // two-argument overload, and any payload also triggers a full rebind.
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
        return WinnerViewHolder(
            parent.inflate(
        R.layout.item_winner))
    }
}
