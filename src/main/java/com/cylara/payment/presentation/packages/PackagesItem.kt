/*
 * Fragment that shows one tab of packages. newInstance stores the tab data in its arguments under
 * "data", and once the view exists the fragment reads it back. It then builds a PackagesAdapter
 * over available_products and attaches it to the rv list with a vertical linear layout. Row taps
 * become an analytics event carrying the package title, and selectedPosition exposes the adapter's
 * current choice.
 */
package com.cylara.payment.presentation.packages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.payment.R
import com.cylara.payment.domain.model.AvailableProductTabsData
import ir.dorravo.Metrix
import java.util.HashMap

class PackagesItem : Fragment(R.layout.packages_list) {

    private var adapterSubscriptionPackages: PackagesAdapter? = null
    /**
     * Reads 0 before the view is built or when no data was passed, the same as the adapter's own
     * default.
     */
    val selectedPosition: Int get() = adapterSubscriptionPackages?.selectedPosition ?: 0

    companion object {

        //region Fun>>
        fun newInstance(availableProductTabsData: AvailableProductTabsData): PackagesItem {
            val packageItem = PackagesItem()
            val fragmentArgs = Bundle()
            fragmentArgs.putParcelable("data", availableProductTabsData)
            packageItem.arguments = fragmentArgs

            return packageItem
        }
        //endregion
    }

    //region Life Cycle>>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
    }
    //endregion

    //region Helper Fun>>
    private fun initViews(view: View) {


        val data = arguments?.getParcelable<AvailableProductTabsData>("data")

        // With no "data" argument, the list gets no adapter and stays empty.
        data?.run {


            adapterSubscriptionPackages = PackagesAdapter(::sendPackageClickEvent)
            adapterSubscriptionPackages?.setData(data.available_products)
            view.findViewById<RecyclerView>(R.id.rv).layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            view.findViewById<RecyclerView>(R.id.rv).adapter = adapterSubscriptionPackages

        }

    }

    private fun sendPackageClickEvent(packageName: String){
        val eventAttributes = HashMap<String, String>()
        // The event carries the tapped title under the "name" key.
        eventAttributes.put("name", packageName)
        Metrix.newEvent("qekxf", eventAttributes)
    }

    //endregion
}
