/*
 * Shows a filter screen with genre chips, year pickers and a country picker, built from the
 * options in the activity-scoped AodListViewModel and preset from the selection that view model
 * already holds. onViewCreated reads the options, hides each section that has none, and wires the
 * pickers, whose item-click listeners update selectedFrom, selectedTo and selectedCountryIndex.
 * Apply collects the checked chips and those fields into an AodSelectedFilterModel, stores it in
 * the view model and navigates up. Clear stores an empty selection and resets the widgets and
 * fields. Injection in onCreate must run before viewModel is first read, because its factory comes
 * from the injected field.
 */
package com.cylara.aod.presentation.list

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.aod.di.AodComponentProvider
import app.aod.viewmodel.AodListViewModel
import com.cylara.aod.databinding.AodFilterViewBinding
import viewmodel.ViewModelFactory
import com.google.android.material.chip.Chip
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.filter.AodCountryModel
import com.cylara.aod.domain.model.filter.AodDateModel
import com.cylara.aod.domain.model.filter.AodFilterModel
import javax.inject.Inject
import ui.extension.setAllChipsChecked

class AodFilterView : Fragment(R.layout.aod_filter_view) {
    private lateinit var aodFilterViewBinding: AodFilterViewBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * activityViewModels shares one instance across the hosting activity, so the selection stored
     * here is what the list screen reads after navigateUp. The factory lambda only runs on first
     * access.
     */
    private val viewModel: AodListViewModel by activityViewModels { viewModelFactory }
    /**
     * During chip setup this holds the preselected genres. onApplyClick replaces it with the
     * labels of the checked chips.
     */
    var genres: MutableList<String> = mutableListOf()
    private var countries: List<AodCountryModel> = listOf()
    /**
     * Inside setupDateSpinners these two briefly hold list indices. After that method, and in the
     * listeners, they hold years.
     */
    var selectedFrom: Int = 0
    var selectedTo: Int = 0
    /**
     * Index into countries. After clear it is -1, which onApplyClick turns into an empty country
     * id.
     */
    var selectedCountryIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AodComponentProvider.aodComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        aodFilterViewBinding = AodFilterViewBinding.bind(view)



        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.apply {
            setText(getString(R.string.page_title_filter))
        }
        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener(this::onBackClick)

        // If the view model has no filters yet, an empty model is used, so all three sections are
        // hidden.
        val filter = viewModel.filters.value ?: AodFilterModel(listOf(), AodDateModel(0,0), listOf())
        countries = filter.countries

        if (filter.genres.isEmpty()) {
            aodFilterViewBinding.aodFilterGenreTitle.visibility = View.GONE
        } else {
            aodFilterViewBinding.aodFilterGenreTitle.visibility = View.VISIBLE
            addGenreChips(filter.genres)
        }
        // A from year of 0 is treated as "no date range available".
        if (filter.date.from == 0) {
            aodFilterViewBinding.aodFilterDateTitle.visibility = View.GONE
        } else {
            aodFilterViewBinding.aodFilterDateTitle.visibility = View.VISIBLE
            setupDateSpinners(filter.date)
        }
        if (countries.isEmpty()) {
            aodFilterViewBinding.aodFilterCountryTitle.visibility = View.GONE
        } else {
            aodFilterViewBinding.aodFilterCountryTitle.visibility = View.VISIBLE
            setupCountrySpinner(countries)
        }

        aodFilterViewBinding.aodListClearFilter.setOnClickListener(this::onClearClick)
        aodFilterViewBinding.aodFilterApply.setOnClickListener(this::onApplyClick)
    }

    private fun setupCountrySpinner(countries: List<AodCountryModel>) {
        val adapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                countries.map { c -> c.name }
            )
        }

        // The dropdown reports the picked row's position, which indexes countries directly because
        // the adapter lists names in the same order.
        aodFilterViewBinding.aodFilterCountry.setOnItemClickListener(this::onCountryItemSelected)

        // The selected filter's countries value is a single id string, and each country is
        // compared with it. The last match wins. With no match the index keeps its current value,
        // which is 0 on a fresh fragment.
        countries.forEachIndexed { index, country ->
            if (country.id == viewModel.selectedFilter.value?.countries ?: "") {
                selectedCountryIndex = index
            }
        }

        if (selectedCountryIndex == -1) {
            selectedCountryIndex = 0
        }

        // The text is set before the adapter is attached. On an empty list this line would throw,
        // but it is only reached when countries is non-empty.
        aodFilterViewBinding.aodFilterCountry.setText(countries[selectedCountryIndex].name)
        aodFilterViewBinding.aodFilterCountry.setAdapter(adapter)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCountryItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedCountryIndex = position
    }

    private fun setupDateSpinners(dateModel: AodDateModel) {
        // Both ranges are inclusive. For example, from 2010 to 2013 gives [2010, 2011, 2012,
        // 2013].
        val fromRange = (dateModel.from..dateModel.to step 1).toList()
        val toRange = (dateModel.from..dateModel.to step 1).toList()

        val fromAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                fromRange
            )
        }

        val toAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                toRange
            )
        }

        // The lambdas capture the range lists so a clicked position can be mapped back to a year.
        aodFilterViewBinding.aodFilterFromDate.setOnItemClickListener { adapterView, view, position, id ->
            onDateFromItemSelected(fromRange, adapterView, view, position, id)
        }
        aodFilterViewBinding.aodFilterEndDate.setOnItemClickListener { adapterView, view, position, id ->
            onDateToItemSelected(toRange, adapterView, view, position, id)
        }

        // Example: a stored from year of 2012 in the range above gives index 2. A year outside the
        // range, or no stored selection, gives -1, which is reset to 0, the first year.
        selectedFrom = viewModel.selectedFilter.value?.date?.from?.let { fromRange.indexOf(it) } ?: -1
        selectedTo = viewModel.selectedFilter.value?.date?.to?.let { toRange.indexOf(it) } ?: -1

        if (selectedFrom == -1) {
            selectedFrom = 0
        }
        if (selectedTo == -1) {
            selectedTo = 0
        }
        aodFilterViewBinding.aodFilterFromDate.setText(fromRange[selectedFrom].toString())
        aodFilterViewBinding.aodFilterEndDate.setText(toRange[selectedTo].toString())

        // From here on the fields hold the selected years, not their indices.
        selectedFrom = fromRange[selectedFrom]
        selectedTo = toRange[selectedTo]

        aodFilterViewBinding.aodFilterFromDate.setAdapter(fromAdapter)
        aodFilterViewBinding.aodFilterEndDate.setAdapter(toAdapter)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDateToItemSelected(
        toRange: List<Int>,
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position matches toRange because the adapter was built from that same list.
        selectedTo = toRange[position]
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDateFromItemSelected(
        fromRange: List<Int>,
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedFrom = fromRange[position]
    }

    private fun addGenreChips(genres: List<String>) {
        // The preselected genres are copied into the field before the chips are created, so each
        // chip can be checked against them.
        viewModel.selectedFilter.value?.genres?.let {
            this.genres.addAll(it)
        }
        genres.forEach { genre ->
            val chip = layoutInflater.inflate(R.layout.item_view_chip, null, false) as Chip
            chip.text = genre
            // Converts 10dp to pixels for the current density. At density 2.0 this gives 20 px of
            // horizontal padding on each side.
            val padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
                    .toInt()
            chip.setPadding(padding, 0, padding, 0)

            aodFilterViewBinding.aodFilterGenreChipsGroup.addView(chip)
            // The chip is checked only if its label is among the preselected genres.
            chip.isChecked = this.genres.contains(genre)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onApplyClick(view: View) {
        // The chip group's children are read in insertion order. Each child is cast to Chip.
        genres = aodFilterViewBinding.aodFilterGenreChipsGroup.children
            .filter { (it as Chip).isChecked }
            .map { (it as Chip).text.toString() }
            .toMutableList()
        viewModel.setSelectedFilter(
            AodSelectedFilterModel(
                if (countries.isEmpty() || selectedCountryIndex == -1) "" else countries[selectedCountryIndex].id,
                AodDateModel(selectedFrom, selectedTo),
                genres
            )
        )
        // The shared view model already holds the new selection when the previous screen resumes.
        findNavController().navigateUp()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onClearClick(view: View) {
        // Clearing stores an empty selection right away, without navigating, so the list sees no
        // filter even if the user then leaves by back.
        viewModel.setSelectedFilter(
            AodSelectedFilterModel(
                "",
                AodDateModel(0,0),
                listOf()
            )
        )
        aodFilterViewBinding.aodFilterGenreChipsGroup.setAllChipsChecked(false)
        aodFilterViewBinding.aodFilterFromDate.setSelection(0)
        aodFilterViewBinding.aodFilterEndDate.setSelection(0)
        aodFilterViewBinding.aodFilterCountry.setSelection(0)
        // The texts are emptied after the selections are reset, so the fields look blank instead
        // of showing the first item.
        aodFilterViewBinding.aodFilterFromDate.setText("")
        aodFilterViewBinding.aodFilterEndDate.setText("")
        aodFilterViewBinding.aodFilterCountry.setText("")
        // selectedFrom and selectedTo go back to 0. A later apply without new picks therefore
        // sends the same 0..0 range as the cleared state.
        selectedCountryIndex = -1
        selectedFrom = 0
        selectedTo = 0
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }
}
