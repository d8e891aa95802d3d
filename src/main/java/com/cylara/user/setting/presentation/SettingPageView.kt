package com.cylara.user.setting.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewState
import com.cylara.user.R
import javax.inject.Inject
import viewmodel.ViewModelFactory

// A page opened from the settings menu (FAQ, transactions, about us, terms, contact us): its injected view model factory, the toolbar's title, back navigates up; show() puts a state's data on the page and toasts its error.
abstract class SettingPageView(layout: Int, private val title: Int) : Fragment(layout) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_title)?.text = getString(title)
        view.findViewById<View>(R.id.back)?.setOnClickListener { findNavController().navigateUp() }
    }

    protected fun <T> LiveData<ViewState<T>>.show(onData: (T) -> Unit) = observe(viewLifecycleOwner) {
        when (it) {
            is ViewData -> onData(it.data)
            is ViewError -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }
}
