/*
 * Settings page listing the user's transactions in a vertical RecyclerView, titled as subscription
 * history. It injects itself, starts loading in onCreate, and hands each data state to the
 * adapter. Errors toast through SettingPageView's show().
 */
package com.cylara.user.setting.presentation.transaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cylara.user.R
import com.cylara.user.setting.presentation.SettingPageView
import player.session.UserComponentHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.user.databinding.UserTransactionViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the user's transactions (subscription history).
class TransactionView : SettingPageView(R.layout.user_transaction_view, R.string.user_subscription_history) {
    private val viewModel: TransactionViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectTransactionView(this)
        // Runs once per fragment instance, after injection, so the factory is set before the view
        // model is built.
        viewModel.transaction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UserTransactionViewBinding.bind(view)
        // A new adapter for each created view, holding no items until the observer below delivers
        // data.
        val adapter = TransactionAdapter(requireContext())
        binding.userTransactionRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.userTransactionRecyclerView.adapter = adapter
        // Each data state replaces the adapter's items with the whole list.
        viewModel.viewState.show { adapter.setItems(it) }
    }
}
