/*
 * Shows a genre's results in a ViewPager2 with one page per VodType value, each page a
 * GenreResultListView built with the genre id from the arguments. A TabLayoutMediator keeps the
 * tabs in step with the pages, and a missing id argument becomes an empty string.
 */
package com.cylara.vod.presentation.category.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.vod.R
import com.cylara.vod.databinding.FragmentGenreResultContainerBinding
import com.google.android.material.tabs.TabLayoutMediator
import vod.genre.result.GenreResultListView
import vod.genre.result.VodType

/** A genre's results (`GET v3/vodaod/lists/{id}/{type}/...`): one tab of [GenreResultListView] per [VodType]. */
class GereResultContainerFragment : Fragment(R.layout.fragment_genre_result_container) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGenreResultContainerBinding.bind(view)
        val id = arguments?.getString("id").orEmpty()
        binding.txtTitle.text = arguments?.getString("name")
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            // Page count and order follow VodType.values(), so adding a constant adds a page.
            override fun getItemCount() = VodType.values().size
            override fun createFragment(position: Int) = GenreResultListView.newInstance(id, VodType.values()[position])
        }
        // Any VodType other than MOVIE gets the series label.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.setText(if (VodType.values()[position] == VodType.MOVIE) R.string.vod_movies else R.string.vod_series)
        }.attach()
    }
}
