package com.cylara.user.setting.presentation.terms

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
import com.cylara.user.databinding.UserTermsViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the terms text.
class TermsView : Fragment(R.layout.user_terms_view) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: TermsUsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.injectTermsView(this)
        viewModel.terms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.user_terms)
        view.findViewById<View>(R.id.back)?.setOnClickListener { findNavController().navigateUp() }
        val binding = UserTermsViewBinding.bind(view)
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewData -> binding.userTermsMessage.text = it.data
                is ViewError -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }
}
