/*
 * Lists events in a dialog and reports the tapped one through a callback. show builds the dialog
 * and sets the list and the callback straight on the instance; it does not display it, so the
 * caller still has to show it through a FragmentManager. Neither value is kept in the arguments,
 * so an instance the system recreates starts with an empty list and a callback that does nothing.
 */
package events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.binding.DialogEventsBinding
import app.live.binding.ItemEventBinding
import com.bumptech.glide.Glide
import com.cylara.live.data.Event

/** The discovery home's events: a list of events; picking one passes it on and closes the dialog. */
class EventsDialog : DialogFragment() {
    private var events: List<Event> = emptyList()
    private var onSelect: (Event) -> Unit = {}

    companion object {
        fun show(list: List<Event>, onSelect: (Event) -> Unit) =
            EventsDialog().also { it.events = list; it.onSelect = onSelect }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEventsBinding.inflate(inflater, container, false)
        // Both ways out close with dismissAllowingStateLoss, which does not throw when the host's
        // state has already been saved.
        binding.seeLaterText.setOnClickListener { dismissAllowingStateLoss() }
        binding.eventsList.layoutManager = LinearLayoutManager(requireContext())
        binding.eventsList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = events.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemEventBinding.bind(holder.itemView)
                val event = events[position]
                item.txtTitle.text = event.title
                item.txtDescription.text = event.description
                Glide.with(item.itemImage).load(event.imageURL).into(item.itemImage)
                // The callback runs before the dismiss, while the dialog is still attached.
                item.root.setOnClickListener { onSelect(event); dismissAllowingStateLoss() }
            }
        }
        return binding.root
    }
}
