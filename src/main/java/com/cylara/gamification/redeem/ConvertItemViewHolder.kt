/*
 * Shows one convert row with a label, a body text and one checkable chip per tag of the result,
 * plus a button that passes the checked chip's tag to onRedeem. bind rebuilds the chips and
 * replaces the click listener each time, so a recycled view carries nothing over from its previous
 * row.
 */
package com.cylara.gamification.redeem

import model.RedeemResult

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.cylara.gamification.R

class ConvertItemViewHolder(
    itemView: View,
    val onRedeem: (tag: String) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val txtCurrentPoint: TextView = itemView.findViewById(R.id.txtCurrentPoint)
    private val txtBody: TextView = itemView.findViewById(R.id.txtBody)
    private val chipGroup: ChipGroup = itemView.findViewById(R.id.edtContainer)
    private val btnBuy: MaterialButton = itemView.findViewById(R.id.btnBuy)

    /**
     * The visible text is the tag text plus a fixed suffix, while tag keeps the bare value, which
     * is what the buy button reads.
     */
    private fun createTagChip(context: Context, s: String): Chip {
        return Chip(context).apply {
            text = "${s}${"امتیاز"}"
            tag = s
            setChipBackgroundColorResource(R.color.colorSurface4)
            setTextColor(resources.getColor(R.color.colorSurface3))
            isCheckable = true
        }
    }

    fun bind(currentPoint: Pair<String, RedeemResult>) {
        txtBody.text = currentPoint.second.body
        txtCurrentPoint.text = currentPoint.first
        // Holders are recycled, so without this, chips from earlier rows would pile up.
        chipGroup.removeAllViews()
        currentPoint.second.tags.forEach {
            chipGroup.addView(createTagChip(itemView.context, it.text))
        }
        btnBuy.setOnClickListener {
            // checkedChipId is View.NO_ID when nothing is checked, so findViewById returns null
            // and the blank check below shows the prompt.
            val currentChip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
            val tag = currentChip?.tag?.toString()
            if (tag.isNullOrBlank()) {
                Toast.makeText(itemView.context, "لطفا امتیاز را انتخاب کنید", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            onRedeem.invoke(tag)
        }
    }
}
