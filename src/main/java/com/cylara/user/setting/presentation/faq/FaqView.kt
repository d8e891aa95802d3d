/*
 * Settings page listing FAQ entries in a vertical RecyclerView. It injects itself and asks the
 * view model to load in onCreate. Each data state replaces the adapter's items, and an error shows
 * as a toast through show().
 */
package com.cylara.user.setting.presentation.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cylara.user.R
import com.cylara.user.setting.presentation.SettingPageView
import player.session.UserComponentHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.user.databinding.UserFaqViewBinding
import faq.FaqViewModel

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the questions, each opening its answer.
class FaqView : SettingPageView(R.layout.user_faq_view, R.string.user_faq) {
    private val viewModel: FaqViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectFaqView(this)
        // Runs once per fragment instance, so re-creating only the view does not request the list
        // again.
        viewModel.loadFaqs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UserFaqViewBinding.bind(view)
        // A new adapter is built for each created view and filled only by the observer below.
        val adapter = FaqAdapter(requireContext())
        binding.userFaqRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.userFaqRecyclerView.adapter = adapter
        // setItems receives the whole list each time data arrives.
        viewModel.faqLiveData.show { adapter.setItems(it) }
    }
}
