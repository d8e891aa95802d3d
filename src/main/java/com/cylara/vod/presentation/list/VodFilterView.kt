/*
 * Builds a filter screen from the filter options held by the activity-scoped list view model,
 * letting the user pick genres as chips, a from/to value from two dropdowns over a numeric range,
 * and one country. Each section is shown only when its options are present, and each control is
 * preset from the view model's currently selected filter. Picks are kept in the fragment's fields
 * as listeners fire. Apply turns them into a selected-filter model, hands it to the view model and
 * pops the screen, while Clear resets the view model, the fields and the controls. Injection must
 * run in onCreate before the view model is first read, since its factory comes from injection.
 */
package com.cylara.vod.presentation.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FilterViewBinding
import app.vod.inject.VodListViewModel
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.material.chip.Chip
import com.cylara.vod.R
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodCountryModel
import com.cylara.vod.domain.model.filter.VodDateModel
import com.cylara.vod.domain.model.filter.VodFilterModel
import androidx.navigation.fragment.findNavController
import ui.extension.setAllChipsChecked
import vod.viewmodel.VodViewModelFactory
import androidx.core.view.children
import javax.inject.Inject

class VodFilterView : Fragment(R.layout.vod_filter_view) {

    /**
     * Filled by VodInjector in onCreate; activityViewModels reads it lazily, so the view model
     * must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    private lateinit var vodFilterViewBinding: FilterViewBinding

    /**
     * Scoped to the activity, so this screen and any other screen in the same activity share the
     * same filters and selection.
     */
    val viewModel: VodListViewModel by activityViewModels { viewModelFactory }

    private var countries: List<VodCountryModel> = listOf()
    /**
     * Index into countries, not an id; -1 is a reset marker that setupCountrySpinner turns into 0.
     */
    var countryIndex = 0
    var genres: MutableList<String> = mutableListOf()
    /**
     * These hold list positions only briefly inside setupDatePickers; otherwise they hold the
     * chosen values themselves.
     */
    var dateFrom = 0
    var dateTo = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        VodInjector.vodComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vodFilterViewBinding = FilterViewBinding.bind(view)

        // toolbar section
        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.apply {
            text = getString(R.string.page_title_filter)
        }
        view.findViewById<AppCompatImageView>(R.id.back)?.apply {
            setOnClickListener { findNavController().popBackStack() }
        }

        // filter options section
        (viewModel.getFilters().value ?: VodFilterModel(listOf(), VodDateModel(0, 0), listOf())).also {
            countries = it.countries
            if (it.genres.isEmpty())
                vodFilterViewBinding.filterGenreTitle.visibility = View.GONE
            else {
                vodFilterViewBinding.filterGenreTitle.visibility = View.VISIBLE
                addGenreChips(it.genres)
            }
            // A from value of 0 is treated as no date range, whatever the to value holds.
            if (it.date.from == 0)
                vodFilterViewBinding.filterDateTitle.visibility = View.GONE
            else {
                vodFilterViewBinding.filterDateTitle.visibility = View.VISIBLE
                setupDatePickers(it.date)
            }
            if (countries.isEmpty())
                vodFilterViewBinding.filterCountryTitle.visibility = View.GONE
            else {
                vodFilterViewBinding.filterCountryTitle.visibility = View.VISIBLE
                setupCountrySpinner(countries)
            }
        }

        vodFilterViewBinding.clearFilter.setOnClickListener {
            viewModel.selectFilter(VodSelectedFilterModel("", VodDateModel(0, 0), listOf()))
            vodFilterViewBinding.filterGenreChips.setAllChipsChecked(false)
            vodFilterViewBinding.filterFromDate?.setSelection(0)
            vodFilterViewBinding.filterEndDate?.setSelection(0)
            vodFilterViewBinding.filterCountry?.setSelection(0)
            vodFilterViewBinding.filterFromDate?.setText("")
            vodFilterViewBinding.filterEndDate?.setText("")
            dateFrom = 0
            dateTo = 0
            // -1 lets the country spinner fall back to its first entry
            countryIndex = -1
            setupCountrySpinner(countries)
        }

        vodFilterViewBinding.filterApply.setOnClickListener {
            // Assumes the chip group holds only Chip children, as addGenreChips adds; the checked
            // labels replace whatever genres held before.
            genres = vodFilterViewBinding.filterGenreChips.children
                .filter { (it as Chip).isChecked }
                .map { (it as Chip).text.toString() }
                .toMutableList()
            // With countries present, countryIndex must be a valid index here; setupCountrySpinner
            // leaves it at 0, a matched index, or a clicked position.
            viewModel.selectFilter(
                VodSelectedFilterModel(
                    countries = if (countries.isEmpty()) "" else countries[countryIndex].id,
                    date = VodDateModel(dateFrom, dateTo),
                    genres = genres
                )
            )
            findNavController().popBackStack()
        }
    }

    private fun addGenreChips(genres: List<String>) {
        // Previously selected genres are appended to the field so the matching chips start
        // checked.
        viewModel.getSelectedFilter().value?.also {
            it.genres?.let { g -> this.genres.addAll(g) }
        }
        genres.forEach { label ->
            (layoutInflater.inflate(
                R.layout.item_view_chip,
                null,
                false
            ) as Chip).apply {
                text = label
                // Converts 10dp to pixels for the current density, e.g. 20px at density 2.0.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, resources.displayMetrics).toInt()
                setPadding(padding, 0, padding, 0)
                vodFilterViewBinding.filterGenreChips.addView(this)
                // Set after addView, by matching the label against the preselected genres.
                isChecked = this@VodFilterView.genres.contains(label)
            }
        }
    }

    private fun setupCountrySpinner(countries: List<VodCountryModel>) {
        val adapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                countries.map { country -> country.name })
        }

        vodFilterViewBinding.filterCountry?.setOnItemClickListener { _, _, position, _ -> countryIndex = position }

        // The last country whose id equals the selected country id wins; with no selection the id
        // compared is the empty string, and with no match countryIndex keeps its previous value.
        countries.forEachIndexed { index, country ->
            if (country.id == viewModel.getSelectedFilter().value?.countries ?: "") countryIndex = index
        }

        if (countryIndex == -1) countryIndex = 0
        // The visible text is set from countryIndex before the adapter is attached.
        if (countries.isNotEmpty()) vodFilterViewBinding.filterCountry?.setText(countries[countryIndex].name)
        vodFilterViewBinding.filterCountry?.setAdapter(adapter)
    }

    fun setupDatePickers(dateModel: VodDateModel) {
        // Both series cover the inclusive range, e.g. from 2000 to 2003 gives [2000, 2001, 2002,
        // 2003].
        val dateFromSeries = (dateModel.from..dateModel.to).toList()
        val dateToSeries = (dateModel.from..dateModel.to).toList()

        val adapterFromSpinner = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                dateFromSeries
            )
        }
        val adapterToSpinner = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                dateToSeries
            )
        }

        // Clicks store the value at that position, not the position itself, unlike the country
        // listener.
        vodFilterViewBinding.filterFromDate?.setOnItemClickListener { _, _, position, _ -> dateFrom = dateFromSeries[position] }
        vodFilterViewBinding.filterEndDate?.setOnItemClickListener { _, _, position, _ -> dateTo = dateToSeries[position] }

        // Here dateFrom and dateTo briefly hold positions: a selected from of 2001 in the example
        // range gives 1, and no selection or no match gives -1, which is reset to 0 below.
        dateFrom = dateFromSeries.indexOfFirst { it == viewModel.getSelectedFilter().value?.date?.from }
        dateTo = dateToSeries.indexOfFirst { it == viewModel.getSelectedFilter().value?.date?.to }

        if (dateFrom == -1) dateFrom = 0
        if (dateTo == -1) dateTo = 0

        vodFilterViewBinding.filterFromDate.setText(dateFromSeries[dateFrom].toString())
        vodFilterViewBinding.filterEndDate.setText(dateToSeries[dateTo].toString())

        // Positions are converted back to values, so in the example dateFrom becomes 2001 and an
        // unmatched to value becomes 2000.
        dateFrom = dateFromSeries[dateFrom]
        dateTo = dateToSeries[dateTo]

        vodFilterViewBinding.filterFromDate?.setAdapter(adapterFromSpinner)
        vodFilterViewBinding.filterEndDate?.setAdapter(adapterToSpinner)
    }
}
