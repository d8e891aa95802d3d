/*
 * Binds live program entries to rows of a recycler list, using one layout for every row. The host
 * passes in a listener through recyclerListener before any row is created. Each created holder
 * keeps that listener, cast to ItemClickListener, and reports row taps with the bound program and
 * the tapped view. Binding writes the name and time range, then sets the side icon and progress
 * bar from the program type.
 */
package com.cylara.live.presentation.program

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cylara.core.adapter.AdapterListener
import com.cylara.core.adapter.BaseViewHolder
import com.cylara.core.adapter.GenericRecyclerViewAdapter
import com.cylara.live.R
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.uikit.extension.hide
import com.cylara.uikit.extension.show

class LiveProgramAdapter(context: Context) : GenericRecyclerViewAdapter(context) {

    /**
     * Only recyclerListener sets this, and onCreateViewHolder reads it, so creating a row before
     * that call throws; the listener must also implement ItemClickListener or the cast there
     * fails.
     */
    private lateinit var listener: AdapterListener

    override fun recyclerListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder {
        val view =
            inflate(R.layout.item_view_live_program, parent)
        return ItemLandscape(view, listener as ItemClickListener)
    }

    inner class ItemLandscape(itemView: View, private val onItemClick: ItemClickListener) :
        BaseContentViewHolder(itemView = itemView) {

        override fun onBind(item: LiveProgramModel) {
            title?.text = item.name
            // The begin and end times are joined by the separator word, with a single space on
            // each side.
            lengthDuration?.text = item.formatBeginTime + " " + "تا" + " " + item.formatEndTime

            itemView.setOnClickListener {
                onItemClick.onProgramClick(item, it)
            }

            // Holders are reused across positions, so every branch sets both the icon and the
            // progress bar and puts progress back to 0 where the bar is hidden; otherwise a row
            // could keep state from an earlier program.
            when (item.programType) {
                0 -> {
                    this.moreProgram?.hide()
                    this.programProgress?.hide()
                    this.programProgress?.progress = 0
                }
                1 -> {
                    this.programProgress?.hide()
                    this.programProgress?.progress = 0
                    this.moreProgram?.show()
                    this.moreProgram?.setImageResource(R.drawable.ic_play_vod)
                }
                2 -> {
                    // Multiplying before dividing keeps the percentage: elapsed 30 and duration
                    // 120 give 3000 / 120 = 25, while dividing first would truncate to 0.
                    val progress: Int = (100 * item.elapsedTime.toInt()) / item.duration.toInt()
                    this.programProgress?.show()
                    this.programProgress?.progress = progress
                    this.moreProgram?.show()
                    this.moreProgram?.setImageResource(R.drawable.ic_play_vod)
                }
                else -> {
                    this.programProgress?.hide()
                    this.programProgress?.progress = 0
                    this.moreProgram?.show()
                    this.moreProgram?.setImageResource(R.drawable.ic_baseline_more_vert)
                }
            }
        }

    }

    abstract inner class BaseContentViewHolder(itemView: View) :
        BaseViewHolder<LiveProgramModel>(itemView = itemView) {

        val title: AppCompatTextView? = itemView.findViewById(R.id.title_program)
        val lengthDuration: AppCompatTextView? = itemView.findViewById(R.id.length_program)
        val moreProgram: AppCompatImageView? = itemView.findViewById(R.id.more_program)
        val programProgress: ProgressBar? = itemView.findViewById(R.id.program_progress)
    }

    interface ItemClickListener : AdapterListener {

        fun onProgramClick(post: LiveProgramModel, view: View)

    }

}
