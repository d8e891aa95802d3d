/*
 * Base fragment that builds its view from a subclass-supplied ViewBinding, keeps that binding only
 * while the view exists, and styles the activity's status bar each time the view is created. It
 * hides the soft keyboard on pause and on view teardown, and offers snackbar and keyboard helpers;
 * subclasses must implement generateBindingInflater.
 */
package com.cylara.core.base

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.cylara.core.R
import androidx.core.content.ContextCompat

abstract class ViewBindingBaseFragment<VB : ViewBinding>(layout: Int? = null) : Fragment() {

    private var _binding: VB? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers must handle the nullable type.
     */
    val binding: VB?
        get() = _binding
    open val statusBarColor = R.color.colorSurface1

    abstract fun generateBindingInflater(inflater: LayoutInflater, container: ViewGroup?): VB

    private var statusBarLight = false
    open val isStatusBarLight get() = statusBarLight


     fun Fragment.hideKeyboard() {
         view?.let { activity?.hideKeyboard(it) }
     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = generateBindingInflater(inflater, container)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so status bar styling is reapplied each time; subclasses
        // can override statusBarColor or setStatusBarLight to change it.
        setStatusBarLight(false)
        setWindowColors(statusBarColor)

    }
    open fun setStatusBarLight(isLight: Boolean) {
        // Below API 23 nothing happens and statusBarLight keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isLight) requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            statusBarLight = isLight
        }
    }

    fun setWindowColors(colors: Int) {
        // Skips silently when the fragment is detached; colors is a color resource id, such as the
        // default R.color.colorSurface1.
        if (activity != null) requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), colors)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }



    open fun showSnackBar(message: String?) {
        message ?: return
        // Null messages are dropped; the duration is a custom 2000 ms, while handleError uses 2500
        // ms.
        Snackbar.make(requireView(), message, 2000).show()
    }

    fun handleError(message: String) {
        Snackbar.make(requireView(), message, 2500).show()
    }


    open fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // Falls back to a fresh view when nothing has focus
    fun Activity.hideKeyboard() = hideKeyboard(currentFocus ?: View(this))

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
