/*
 * Shows a list of live programs, one row per item, all with the same layout. bindDetails stores
 * the click listener. Each later onCreateViewHolder call, whether direct or through
 * createItemViewHolder, passes that listener to a new ProgramViewHolder. Binding a row writes the
 * program name and start time and sends row clicks to the listener with the current item. It then
 * styles the time area, the live label and the more icon according to programType.
 */
package com.cylara.live.presentation.program

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.BaseViewHolder
import app.adapter.GenericRecyclerViewAdapter
import app.adapter.ItemClickListener
import com.cylara.live.R
import com.cylara.live.domain.model.LiveProgramModel
import androidx.core.content.ContextCompat
import ui.extension.hideView
import ui.extension.showView

class ProgramAdapter(context: Context) :
    GenericRecyclerViewAdapter<LiveProgramModel, BaseViewHolder<LiveProgramModel>>(context) {
    /**
     * Must be set through bindDetails before any view holder is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProgramViewHolder {
        val view = inflate(R.layout.item_view_live_program_2, parent)
        // The cast requires the bound listener to implement ProgramClickListener, otherwise
        // creating a row throws ClassCastException.
        return ProgramViewHolder(
            view,
            listener as ProgramClickListener
        )
    }

    /**
     * The base adapter calls this hook, and it ignores viewType, so every row gets the same layout
     * and holder type.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int):BaseViewHolder<LiveProgramModel> {
        return onCreateViewHolder(parent, viewType)
    }

    override fun bindDetails(listener: ItemClickListener) {
        this.listener = listener
    }

    abstract inner class BaseProgramViewHolder(itemView: View) :
        BaseViewHolder<LiveProgramModel>(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.title_program)
        val startTimeView: AppCompatTextView = itemView.findViewById(R.id.start_time)
        /**
         * Nullable because the layout may lack this view, which is why every use goes through a
         * safe call.
         */
        val timeLayout: FrameLayout? = itemView.findViewById(R.id.fl_time)
        val moreView: AppCompatImageView = itemView.findViewById(R.id.more_program)
        val liveTitleView: AppCompatTextView = itemView.findViewById(R.id.title_in_live)
    }

    interface ProgramClickListener:ItemClickListener {
        fun onItemClick(it: LiveProgramModel, view: View)
    }

    inner class ProgramViewHolder(
        itemView: View,
        val onItemClick: ProgramClickListener
    ) :
        BaseProgramViewHolder(itemView) {
        // The layout's own time background, kept as a constant state so a later colour change
        // cannot alter it.
        private val defaultTimeBackground = timeLayout?.background?.constantState

        override fun bindItem(item: LiveProgramModel) {
            val programInLiveBg =
                ContextCompat.getColor(
                    itemView.context,
                    R.color.program_in_Live
                )
            val programActive =
                ContextCompat.getColor(
                    itemView.context,
                    R.color.program_active
                )
            val programDisable =
                ContextCompat.getColor(
                    itemView.context,
                    R.color.program_disable
                )

            titleView.text = item.name
            titleView.isSelected = true
            startTimeView.text = item.formatBeginTime

            // Set again on each bind so that a recycled holder reports the item it shows now, not
            // the one it showed first.
            itemView.setOnClickListener {
                onItemClick.onItemClick(item, it)
            }

            // Type 1 gets the active colour and a play icon, type 2 the live colour and live
            // label, and unknown types the disabled colour. Type 0 restores the layout's own time
            // background and hides both views.
            when (item.programType) {
                // Because holders are recycled, every branch sets the background and the
                // visibility of both views, so nothing carries over from a previous item.
                0 -> {
                    // newDrawable gives each bind its own copy; if the layout had no background,
                    // this sets it to null.
                    timeLayout?.background = defaultTimeBackground?.newDrawable()
                    liveTitleView?.hideView()
                    moreView?.hideView()
                }

                1 -> {
                    timeLayout?.setBackgroundColor(programActive)
                    liveTitleView?.hideView()
                    moreView.setImageResource(R.drawable.ic_play_vod)
                    moreView?.showView()
                }

                2 -> {
                    timeLayout?.setBackgroundColor(programInLiveBg)
                    liveTitleView?.showView()
                    moreView?.hideView()
                }

                else -> {
                    timeLayout?.setBackgroundColor(programDisable)
                    liveTitleView?.hideView()
                    moreView?.hideView()
                }
            }
        }


    }

}
