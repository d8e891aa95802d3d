/*
 * Shows one redeem item's title and its price with a fixed text, and sends the bound item to
 * onRedeem when the buy button is tapped.
 */
package com.cylara.gamification.redeem

import redeem.model.RedeemItem

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.cylara.gamification.R

class RedeemItemViewHolder(itemView: View, val onRedeem: (item: RedeemItem) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val txtBody: TextView = itemView.findViewById(R.id.txtBody)
    private val btnBuy: MaterialButton = itemView.findViewById(R.id.btnBuy)

    fun bind(item: RedeemItem) {
        txtTitle.text = item.title
        txtBody.text = "${item.price} امیتاز مورد نیاز "
        // Replaced on each bind, so a recycled holder always reports the item it currently shows.
        btnBuy.setOnClickListener {
            onRedeem.invoke(item)
        }
    }
}
