/*
 * Shows one crew member and a horizontal row of the contents they appear in. onCreate injects the
 * factory and starts loadCrewDetail with the id argument before any view exists. onViewCreated
 * then observes crewDetailState, fills the header, and calls loadCastCrew with the crew's name;
 * castCrewState then fills the row. States that are not ViewData are ignored.
 */
package com.cylara.vod.presentation.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.DeepLinks
import app.ui.binding.CrewDetailBinding
import app.vod.di.VodDetailViewModel
import app.vod.list.GeneralContentAdapter
import com.bumptech.glide.Glide
import com.cylara.core.base.ViewData
import com.cylara.vod.R
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.ViewType
import vod.viewmodel.VodViewModelFactory
import javax.inject.Inject

/** A crew member (deep link `vod/crew/{id}`): name, birthday, description, awards, and the contents they worked on. */
class VodCrewDetailView : Fragment(R.layout.vod_crew_detail_view) {

    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    private val viewModel: VodDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VodInjector.vodComponent().inject(this)
        // A missing id argument is sent as an empty string.
        viewModel.loadCrewDetail(arguments?.getString("id").orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CrewDetailBinding.bind(view)
        val contents = GeneralContentAdapter(requireActivity(), ViewType.PORTRAIT)
        contents.bindDetails(object : GeneralContentAdapter.ContentClickListener {
            override fun onContentClick(id: String, name: String) {
                // The clicked name is ignored, and only the id goes into the detail deep link.
                findNavController().navigate(Uri.parse(DeepLinks.vodDetail(id)))
            }
        })
        binding.castCrewRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.castCrewRv.adapter = contents
        binding.back.setOnClickListener { findNavController().navigateUp() }
        viewModel.crewDetailState.observe(viewLifecycleOwner) { state ->
            val crew = (state as? ViewData)?.data ?: return@observe
            binding.vodCrewDetailName.text = crew.name
            binding.vodCrewDetailBirthday.text = crew.birthday
            binding.vodCrewDetailDescription.text = crew.description
            binding.crewAwards.adapter = ArrayAdapter(requireContext(), R.layout.selected_dropdown_item, crew.awards)
            Glide.with(this).load(crew.imageUrl).into(binding.vodCrewDetailImage)
            // Each detail state starts a new cast lookup keyed by the crew's name rather than its
            // id.
            viewModel.loadCastCrew(crew.name)
        }
        viewModel.castCrewState.observe(viewLifecycleOwner) { state ->
            val rows = (state as? ViewData)?.data ?: return@observe
            // Rows are flattened into one list, and an item repeated across rows is kept once, at
            // its first position by id; for example, rows [a,b] and [b,c] give [a,b,c].
            contents.setItems(rows.flatMap { it.contents }.distinctBy { it.id })
        }
    }
}
