/*
 * A screen that lists the user's subscriptions and lets each one's auto-subscribe flag be
 * switched. In onCreate it injects the factory for a fragment-scoped UserHomeViewModel and asks it
 * to load subscriptions. In onViewCreated it sets up the back button, the title and a vertical
 * list backed by UserSubscriptionAdapter. Toggle events from the adapter are forwarded to
 * updateSubscribeStatus. The subscriptions state is observed, and only data states reach the
 * adapter.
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
import app.user.home.UserHomeViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import viewmodel.ViewModelFactory
import navigation.NavControllerFinder
import com.cylara.user.R
import player.session.UserComponentHolder
import javax.inject.Inject

class SubscriptionView : Fragment(R.layout.user_subscription_view) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment through ownerProducer, so this instance is separate from any
     * UserHomeViewModel held by other screens.
     */
    private val viewModel by viewModels<UserHomeViewModel>(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.inject(this)
        viewModel.loadSubscriptions()
    }

    /**
     * Assigned only in onViewCreated; reading it before the view is first created throws because
     * it is lateinit.
     */
    lateinit var subscriptionAdapter: UserSubscriptionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            navigateBack(it)
        }
        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.text =
            getString(R.string.subscription_page_title)

        view.findViewById<RecyclerView>(R.id.user_subscription_recycler_view).apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(true)
        }

        subscriptionAdapter =
            UserSubscriptionAdapter(requireContext(), 1)

        view.findViewById<RecyclerView>(R.id.user_subscription_recycler_view).adapter = subscriptionAdapter

        subscriptionAdapter.listener = object : UserSubscriptionAdapter.SubscriptionListener {
            // isChecked is the new toggle state, passed on with the subscription id.
            override fun onAutoSubscribeChanged(subscriptionId: String, isChecked: Boolean) {
                viewModel.updateSubscribeStatus(subscriptionId,isChecked)
            }
        }
        // Bound to viewLifecycleOwner, so the observer is dropped with the view. Error and empty
        // states leave the list as it is.
        viewModel.getSubscriptionsState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewError, is ViewEmpty -> return@observe
                is ViewData -> {
                    subscriptionAdapter.addItems(it.data)
                }
                else -> {}
            }
        }
    }

    private fun navigateBack(view: View) {
        NavControllerFinder.findNavController(this).navigateUp()
    }
}
