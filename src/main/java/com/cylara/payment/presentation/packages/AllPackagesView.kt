/*
 * Shows purchasable packages as ViewPager2 tabs and starts an in-app billing purchase for the one
 * the user picks. onViewCreated binds the layout, injects dependencies through the payment
 * component and only then observes the view model, because the lazy viewModel needs the injected
 * factory. onResume asks the view model to load, passing an isGamification flag read from the
 * arguments. Each ViewData state stores the tab list in productTabs, replaces the pager adapter
 * and rebuilds the tab mediator. On submit, the visible tab's PackagesFragment supplies an index
 * that picks the product from productTabs for InAppBillingHelper.
 */
package com.cylara.payment.presentation.packages

import viewmodel.PaymentViewModelFactory
import com.cylara.payment.databinding.AllPackagesViewBinding
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import app.core.util.Logger
import app.payment.di.PaymentComponentHolder
import app.payment.inject.AllPackagesViewModel
import billing.InAppBillingHelper
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewState
import com.cylara.payment.R
import com.cylara.payment.domain.model.AvailableProductItem
import com.cylara.payment.domain.model.AvailableProductTabsData
import com.cylara.payment.domain.model.AvailableProductsData
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment

class AllPackagesView : Fragment(R.layout.all_packages_view) {

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    @Inject
    lateinit var inAppBillingHelper: InAppBillingHelper

    lateinit var allPackagesViewBinding: AllPackagesViewBinding
    /**
     * Created on first access, which comes after inject in onViewCreated or later in onResume, so
     * the factory is already set.
     */
    private val viewModel: AllPackagesViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until the first ViewData arrives, and while it is null the submit button does
     * nothing.
     */
    var productTabs: List<AvailableProductTabsData>? = null

    /**
     * Kept so that each data update can detach the previous mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onResume() {
        super.onResume()
        // The flag is stored as a string, so a missing argument or bundle gives false and only a
        // case-insensitive "true" gives true.
        viewModel.onViewResumed(
            requireContext(),
            arguments?.getString("isGamification", "false")?.toBoolean() ?: false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        allPackagesViewBinding = AllPackagesViewBinding.bind(view)
        view.findViewById<TextView>(R.id.toolbar_title).text =
            getString(R.string.buy_subscription)
        view.findViewById<View>(R.id.back).setOnClickListener { navigateBack(it) }

        val app = requireActivity().application
        // Injection runs here, so the injected fields must not be used before this point in the
        // lifecycle.
        PaymentComponentHolder
            .getPaymentComponent(app)
            .inject(this)

        observeViewState()

        allPackagesViewBinding.btnSubmit.setOnClickListener { onPurchaseClick(it) }
    }

    private fun navigateBack(view: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun getCurrentTabFragment(): PackagesFragment? {
        // ViewPager2 tags its page fragments with "f" followed by the page position
        return childFragmentManager.findFragmentByTag("f${allPackagesViewBinding.viewpager.currentItem}")
                // The safe cast gives null if the page is not created yet or is another fragment
                // type.
                as? PackagesFragment
    }

    private fun onPurchaseClick(view: View) {
        if (productTabs == null) return
        // The count is used as an index into the tab's products, so 2 selects the third product,
        // and a null fragment stops the purchase.
        val packageCount = getCurrentTabFragment()?.getPackageCount()
        val availableProduct =
            packageCount?.let { productTabs!![allPackagesViewBinding.viewpager.currentItem].available_products[it] }
        availableProduct?.let { purchaseProduct(it) }
    }

    fun purchaseProduct(item: AvailableProductItem) {
        inAppBillingHelper.purchaseProduct(item, (requireActivity()))
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.availableProducts.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    private fun renderState(it: ViewState<AvailableProductsData?>?) {
        // Only ViewData changes the screen; any other state, null included, is only logged and
        // earlier tabs stay shown.
        when (it) {
            is ViewData -> {
                productTabs = it.data?.data
                // A new adapter rebuilds every page from the latest tab list.
                allPackagesViewBinding.viewpager.adapter = PackagesPagerAdapter(it.data!!.data, this)
                tabLayoutMediator?.detach()
                // Each tab title is the name of the tab data at the same position the adapter
                // uses.
                tabLayoutMediator = TabLayoutMediator(allPackagesViewBinding.tabLayout, allPackagesViewBinding.viewpager) { tab, position ->
                    tab.text = it.data!!.data[position].name
                }.apply { attach() }
            }
            else -> Logger.logDebug("AllPackages", it.toString())
        }
    }
}
