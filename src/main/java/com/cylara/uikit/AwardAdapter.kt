/*
 * Backs a spinner-style award list where the collapsed view shows the first award and the
 * drop-down lists all of them. Both views inflate the same row layout and fill it through
 * bindTitle or bindTitleAndArrow, which also turns the arrow to mark the expanded or collapsed
 * state.
 */
package com.cylara.uikit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import ui.extension.showView

class AwardAdapter(context: Context,
                   val data: List<String>
) : ArrayAdapter<String>(context, 0, data) {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): String = data[position]

    override fun getCount() = data.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = inflater.inflate(R.layout.item_vod_detail_award, parent, false)

        // For ["Gold", "Silver"], the drop-down shows "Gold" with the arrow turned 180 degrees,
        // then "Silver" with only its title set.
        if (position == 0) {
            bindTitleAndArrow(view, getItem(position), true)
        } else {
            bindTitle(view, getItem(position))
        }
        return view
    }

    // The collapsed view always shows the first award; the arrow appears only when there is more than one
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // getItem(0) is read whatever the position, so data must hold at least one award or this
        // throws.
        val view = inflater.inflate(R.layout.item_vod_detail_award, parent, false)

        if (data.size > 1) {
            bindTitleAndArrow(view, getItem(0), false)
        } else {
            bindTitle(view, getItem(0))
        }

        return view
    }

    /**
     * Only the first drop-down row is enabled, so the remaining awards are shown but cannot be
     * chosen.
     */
    override fun isEnabled(position: Int) = position == 0

    /**
     * The arrow is left as the layout inflates it, and the !! throws if the layout lacks
     * award_title.
     */
    fun bindTitle(view: View, title: String) {

        val textTitleTextView = view.findViewById<TextView>(R.id.award_title)!!

        textTitleTextView.text = title
    }

    /**
     * isExpanded true turns the arrow to 180 degrees and false sets it to 0, so one icon marks
     * both states.
     */
    fun bindTitleAndArrow(view: View, title: String, isExpanded: Boolean) {

        val textTitleTextView = view.findViewById<TextView>(R.id.award_title)!!
        val arrowView = view.findViewById<ImageView>(R.id.arrow)!!

        arrowView.showView()
        arrowView.rotation = if (isExpanded) 180f else 0f

        textTitleTextView.text = title
    }
}
