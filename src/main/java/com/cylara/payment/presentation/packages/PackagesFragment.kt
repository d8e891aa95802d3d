/*
 * Shows the packages from an AvailableProductTabsData as a vertical list and reports each package
 * click as an analytics event. newInstance stores the data under the "data" argument key, and
 * onViewCreated reads it back, fills a PackageAdapter and attaches it to the rv RecyclerView.
 */
package com.cylara.payment.presentation.packages

import app.payment.inject.PackageAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.payment.R
import com.cylara.payment.domain.model.AvailableProductTabsData
import ir.dorravo.Metrix
import java.util.HashMap

class PackagesFragment : Fragment(R.layout.packages_list) {

    private var packageAdapter: PackageAdapter? = null


    private fun setupRecyclerView(view: View) {
        // Without a "data" argument nothing is bound, the list stays empty and packageAdapter
        // stays null.
        arguments?.getParcelable<AvailableProductTabsData>("data")?.let { data ->
            packageAdapter = PackageAdapter { packageName -> sendPackageClickEvent(packageName) }
            packageAdapter?.setPackages(data.available_products)
            view.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
            view.findViewById<RecyclerView>(R.id.rv).adapter = packageAdapter
        }
    }

    fun getPackageCount(): Int {
        // Returns the adapter's selectedPosition, or 0 before the view is created or when no data
        // was supplied.
        return packageAdapter?.selectedPosition ?: 0
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(view)
    }

    private fun sendPackageClickEvent(packageName: String){
        // The event attributes carry only the clicked package name, under "name".
        val tapsell = HashMap<String, String>().apply {
            put("name", packageName)
        }
        Metrix.newEvent("qekxf", tapsell)
    }

    companion object {
        fun newInstance(availableProductTabsData: AvailableProductTabsData) : PackagesFragment {
            val fragment = PackagesFragment()
            val args = Bundle()
            args.putParcelable("data", availableProductTabsData)
            fragment.arguments = args
            return fragment
        }

    }

}
