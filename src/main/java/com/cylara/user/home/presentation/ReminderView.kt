/*
 * A screen that lists the user's reminders and lets them be deleted. In onCreate it injects the
 * view-model factory and starts the reminder load. Once the view exists it sets up the back
 * button, the toolbar title and a vertical list backed by ReminderDetailAdapter. Delete requests
 * from the adapter go to the view model. The view model's reminder state is observed, and only
 * data states reach the adapter.
 */
package com.cylara.user.home.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.home.ReminderViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import viewmodel.ViewModelFactory
import navigation.NavControllerFinder
import com.cylara.user.R
import com.cylara.user.home.domain.model.ReminderModel
import player.session.UserComponentHolder
import javax.inject.Inject

class ReminderView : Fragment(R.layout.user_reminder_view) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * ownerProducer returning this scopes the view model to this fragment, so it lives as long as
     * the fragment and its state is not shared with other screens.
     */
    private val viewModel by viewModels<ReminderViewModel>(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModel is first read, because its factoryProducer reads
        // the lateinit viewModelFactory and would throw if it were still unset.
        UserComponentHolder.userComponent.inject(this)
        // Because this runs in onCreate rather than onViewCreated, the load is not started again
        // when only the fragment's view is rebuilt.
        viewModel.loadReminders()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            navigateBack(it)
        }
        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.text =
            getString(R.string.reminder_page_title)

        view.findViewById<RecyclerView>(R.id.user_reminder_recycler_view).apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(true)
        }
        // requireActivity is safe to call in onViewCreated because the fragment is attached by
        // then.
        val adapter =
            ReminderDetailAdapter(requireActivity(), 0)
        view.findViewById<RecyclerView>(R.id.user_reminder_recycler_view).adapter = adapter

        adapter.listener = object : ReminderDetailAdapter.ReminderDetailListener {
            override fun onMore(item: ReminderModel, view: View) {

            }

            // The adapter is not changed here; the list shown depends on what the view model emits
            // next.
            override fun onDeleteReminder(id: String) {
                viewModel.deleteReminder(id)
            }
        }
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // rebuilt view does not stack observers or feed an adapter that is gone.
        viewModel.reminderListState.observe(viewLifecycleOwner) {
            // Error and empty states return early, which leaves whatever the adapter already shows
            // unchanged; any other state is ignored.
            when (it) {
                is ViewError, is ViewEmpty -> return@observe
                is ViewData -> {
                    adapter.addItems(it.data)
                }
                else -> {}
            }
        }
    }

    private fun navigateBack(view: View) {
        NavControllerFinder.findNavController(this).navigateUp()
    }
}
