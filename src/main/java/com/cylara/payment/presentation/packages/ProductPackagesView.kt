/*
 * Shows the purchasable packages stored as a JSON array in preferences under "AVAILABLE_PRODUCTS"
 * and starts a purchase for the one the user picks. onViewCreated injects dependencies, parses
 * that JSON into packages, fills the list through PackageAdapter and wires the submit button; if
 * the stored value is missing or empty it simply navigates up. On submit the adapter's selected
 * position picks the package, the screen navigates up, the billing helper starts the purchase and
 * a named event is sent. onDestroy deletes the stored key, so a later instance finds nothing and
 * leaves at once unless the value is written again.
 */
package com.cylara.payment.presentation.packages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.di.PaymentComponentHolder
import app.payment.inject.PackageAdapter
import billing.InAppBillingHelper
import com.google.gson.Gson
import com.cylara.core.helper.network.AppPreferences
import com.cylara.payment.R
import com.cylara.payment.domain.model.AvailableProductItem
import ir.dorravo.Metrix
import javax.inject.Inject
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

class ProductPackagesView : Fragment(R.layout.product_packages_view) {

    @Inject
    lateinit var inAppBillingHelper: InAppBillingHelper

    private var packages: Array<AvailableProductItem>? = null
    private var packageAdapter: PackageAdapter? = null

    /**
     * Falls back to index 0 while no adapter exists, so submit then targets the first package.
     */
    private fun selectedPosition() = packageAdapter?.selectedPosition ?: 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must run before onSubmitClick uses inAppBillingHelper, which is lateinit and
        // would throw if unset.
        requireActivity().application.let { app ->
            PaymentComponentHolder.getPaymentComponent(app).inject(this)
        }

        with(view) {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.buy_subscription)
            findViewById<View>(R.id.back).setOnClickListener {
                onBackClick()
            }


            // A missing preferences object, a missing key or an empty string all skip the block
            // and reach onBackClick below.
            AppPreferences.preferences?.getString("AVAILABLE_PRODUCTS", "")
                ?.let { productData ->

                    if (productData.isNotEmpty()) {
                        val products = Gson().fromJson(
                            productData,
                            Array<AvailableProductItem>::class.java
                        )
                        this@ProductPackagesView.packages = products

                        setupRecyclerView(view)

                        findViewById<View>(R.id.btnSubmit).setOnClickListener {
                            onSubmitClick()
                        }
                        // Leaving here keeps the onBackClick below from running once data was
                        // parsed; a stored "[]" still stays on screen, and submit then does
                        // nothing.
                        return@onViewCreated
                    }
                }

            onBackClick()


        }


    }

    fun setupRecyclerView(view: View) {
        // The adapter reports package clicks by name through sendPackageClickEvent.
        packageAdapter = PackageAdapter(::sendPackageClickEvent)
        packages?.let {
            packageAdapter?.setPackages(it)
        }


        with(view) {
            findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
            findViewById<RecyclerView>(R.id.rv).adapter = packageAdapter
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps this fragment instance, and its parsed packages, across configuration changes.
        retainInstance = true
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onSubmitClick() {
        packages?.let {
            if (it.isNotEmpty()) {
                // The array may hold null entries from Gson, and then nothing happens.
                val product = it[selectedPosition()] ?: return

                findNavController().navigateUp()

                inAppBillingHelper.purchaseProduct(
                    product,
                    requireActivity(),
                    null
                )

                sendPurchaseEvent(product.title)


            }

        }
    }

    private fun sendPackageClickEvent(name: String) {
        val extraData: HashMap<String, String> = HashMap()
        extraData["name"] = name
        Metrix.newEvent("qekxf", extraData)
    }

    fun sendPurchaseEvent(name: String) {
        val extraData: HashMap<String, String> = HashMap()
        extraData["name"] = name
        Metrix.newEvent("wsfvs", extraData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Consumes the stored product list so it is not shown again by a later instance.
        AppPreferences.preferences?.remove("AVAILABLE_PRODUCTS")

    }

}
