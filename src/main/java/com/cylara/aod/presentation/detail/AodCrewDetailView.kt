/*
 * Injects its view model factory from the AOD component, starts the crew load for the id in its
 * arguments, then copies each ViewData state into the views. States of any other type change
 * nothing on screen.
 */
package com.cylara.aod.presentation.detail

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import aod.viewmodel.AodDetailViewModel
import app.aod.di.AodComponentProvider
import com.bumptech.glide.Glide
import com.cylara.aod.R
import com.cylara.aod.databinding.AodCrewDetailViewBinding
import com.cylara.core.base.ViewData
import navigation.NavControllerFinder
import viewmodel.ViewModelFactory

/**
 * The AOD crew detail screen (a crew member of an album): name, birthday, description, picture and awards.
 */
class AodCrewDetailView : Fragment(R.layout.aod_crew_detail_view) {
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    /**
     * The !! throws if the view model is read before injection, which is why onCreate injects
     * before calling loadCrewDetail.
     */
    private val viewModel: AodDetailViewModel by viewModels { viewModelFactory!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AodComponentProvider.aodComponent.inject(this)
        // A missing arguments bundle and a missing id key both produce an empty id, which is still
        // passed to loadCrewDetail.
        viewModel.loadCrewDetail(arguments?.getString("id", "") ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AodCrewDetailViewBinding.bind(view)
        binding.back.setOnClickListener { NavControllerFinder.find(this).navigateUp() }
        viewModel.crewDetailState.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) state.data.run {
                binding.aodCrewDetailName.text = name
                binding.aodCrewDetailBirthday.text = birthday
                binding.aodCrewDetailDescription.text = description
                Glide.with(this@AodCrewDetailView).load(imageUrl).into(binding.aodCrewDetailImage)
                // An empty awards list hides the awards view but still gets an adapter set on it.
                binding.crewAwards.visibility = if (awards.isEmpty()) View.GONE else View.VISIBLE
                binding.crewAwards.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, awards)
            }
        }
    }
}
