/*
 * Adapter that diffs string-and-result pairs with ConvertDiffCallBack, inflates item_convert rows
 * and passes the same onRedeem callback to every holder it creates.
 */
package com.cylara.gamification.redeem

import model.RedeemResult

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.cylara.gamification.R
import com.cylara.uikit.extension.inflate

class ConvertListAdapter(private val onRedeem: (s: String) -> Unit) :
    ListAdapter<Pair<String, RedeemResult>, ConvertItemViewHolder>(ConvertDiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConvertItemViewHolder {
        return ConvertItemViewHolder(
            parent.inflate(R.layout.item_convert),
            onRedeem
        )
    }

    override fun onBindViewHolder(holder: ConvertItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ConvertItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads fall through to super, which calls the two-argument overload. A non-empty
        // list also does a full bind, so payload contents are never read.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bind(item)
        }
    }

}
