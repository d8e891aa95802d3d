package com.cylara.user.setting.presentation.faq

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.user.R
import player.session.UserComponentHolder
import javax.inject.Inject
import viewmodel.ViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.user.databinding.UserFaqViewBinding
import faq.FaqViewModel

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the questions, each opening its answer.
class FaqView : Fragment(R.layout.user_faq_view) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: FaqViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectFaqView(this)
        viewModel.loadFaqs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.user_faq)
        view.findViewById<View>(R.id.back)?.setOnClickListener { findNavController().navigateUp() }
        val binding = UserFaqViewBinding.bind(view)
        val adapter = FaqAdapter(requireContext())
        binding.userFaqRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.userFaqRecyclerView.adapter = adapter
        viewModel.faqLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ViewData -> adapter.setItems(it.data)
                is ViewError -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }
}
