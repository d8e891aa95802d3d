/*
 * Shows a full-screen dialog that lists events and reports the one the user taps. newInstance
 * copies the events into the list and stores the selection callback. onViewCreated then attaches
 * the adapter, hands it those events and sets up dismissal by the back key, the container and the
 * see-later text. A row tap calls the callback first and then dismisses. Dismissal uses the
 * state-loss variant, and show falls back to a state-loss commit, so opening or closing after the
 * host's state is saved goes through instead of throwing.
 */
package com.cylara.vod.presentation.events

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.vod.R
import com.cylara.vod.domain.model.Event

class EventsDialog : DialogFragment() {
    /**
     * This list is read once in onViewCreated, so events added after the view exists do not reach
     * the list.
     */
    val events = mutableListOf<Event>()
    var onSelectEvent: ((Event) -> Unit)? = null

    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    private val adapter: EventAdapter by lazy { EventAdapter(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_events, container, false)
    }

    override fun onStart() {
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the window background, so the window draws nothing of its own behind the layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog?.setCanceledOnTouchOutside(true)


        adapter.recyclerListener(object : EventAdapter.OnEventClickListener {
            override fun onEventClick(event: Event) {
                onSelectEvent?.invoke(event)
                dismissAllowingStateLoss()
            }

        })

        requireView().findViewById<RecyclerView>(R.id.eventsList).adapter = adapter
        adapter.addItems(events)


        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
                // Returning true consumes the back key, so the default handling does not also run.
                return@setOnKeyListener true
            }
            false
        }
        requireView().findViewById<ConstraintLayout>(R.id.dialogContainer).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.txtSeeLater).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Fall back to a state-loss-tolerant commit when the state is already saved
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            events: List<Event>,
            onSelectEvent: (Event) -> Unit
        ): EventsDialog {
            return EventsDialog().also {
                it.events.addAll(events)
                it.onSelectEvent = onSelectEvent
            }
        }
    }
}
