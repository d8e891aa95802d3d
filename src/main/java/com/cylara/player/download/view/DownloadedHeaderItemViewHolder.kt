/*
 * Binds the storage summary header of the downloads list. It shows used and total space as
 * formatted sizes, a usage percent and a circular indicator, and it forwards taps on the card to
 * the callback given at construction.
 */
package com.cylara.player.download.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cylara.player.R
import app.core.util.formatFileSize

class DownloadedHeaderItemViewHolder(
    itemView: View,
    private val onSelectItem: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val rlMain: MaterialCardView = itemView.findViewById(R.id.rlMain)
    private val usedSpace: TextView = itemView.findViewById(R.id.usedSpace)
    private val allSpace: TextView = itemView.findViewById(R.id.allSpace)
    private val percentUsage: TextView = itemView.findViewById(R.id.percentUsage)
    private val progressBar: CircularProgressIndicator =
        itemView.findViewById(R.id.progressBar)

    fun bind(item: HeaderDownload) {
        usedSpace.text = formatFileSize(item.usedSpace)
        allSpace.text = "/ ${formatFileSize(item.allSpace)}"

        // a zero total falls back to the used space as divisor
        var percent =
            (item.usedSpace.toFloat() / (item.allSpace.toFloat().takeIf { it != 0f }
                ?: item.usedSpace.toFloat()) * 100).toInt()

        percentUsage.text = "%$percent"
        // keep a small visible arc when nothing is used
        progressBar.progress = if (percent == 0) 4 else percent

        rlMain.setOnClickListener {
            onSelectItem()
        }
    }
}
