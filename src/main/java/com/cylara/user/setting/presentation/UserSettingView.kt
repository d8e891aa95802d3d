/*
 * Shows the settings screen as a vertical list of eight labelled entries, each paired with a
 * string value. onAttach builds the entries, onCreate injects the factory, and onViewCreated wires
 * the toolbar and list, relying on both earlier steps. A tap either opens the entry's value as a
 * deep-link URI or, for logout, asks for confirmation first. The logout view model's state then
 * shows a toast on error or restarts the activity on data.
 */
package com.cylara.user.setting.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.uikit.ConfirmDialogFragment
import com.cylara.user.R
import com.cylara.user.setting.domain.model.UserSettingModel
import player.session.UserComponentHolder
import viewmodel.ViewModelFactory
import javax.inject.Inject
import android.widget.TextView
import com.cylara.user.databinding.UserSettingViewBinding
import app.core.util.Logger
import navigation.RestartHelper
import navigation.SessionConfig
import navigation.UserConfig
import navigation.VodNavigation
import app.user.UserLogoutViewModel

class UserSettingView : Fragment(R.layout.user_setting_view) {

    /**
     * Filled in onAttach and read in setupSettingList; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: ArrayList<UserSettingModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The viewModels delegate resolves lazily on first access, so viewModelFactory must already be
     * injected; an earlier access fails on the uninitialised lateinit.
     */
    private val viewModel: UserLogoutViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val changePasswordItem = UserSettingModel(
            getString(R.string.user_change_password),
            SessionConfig.changePasswordUrl()
        )
        val subscriptionHistoryItem = UserSettingModel(
            getString(R.string.user_subscription_history),
            UserConfig.subscriptionHistoryUrl()
        )
        val aboutUsItem = UserSettingModel(
            getString(R.string.user_about_us),
            UserConfig.aboutUsUrl()
        )
        val termsItem = UserSettingModel(
            getString(R.string.user_terms),
            UserConfig.termsUrl()
        )
        val contactUsItem = UserSettingModel(
            getString(R.string.user_contact_us),
            UserConfig.contactUsUrl()
        )
        val faqItem = UserSettingModel(
            getString(R.string.user_faq),
            UserConfig.faqUrl()
        )
        val removeAccountItem = UserSettingModel(
            getString(R.string.user_remove_account),
            SessionConfig.removeAccountUrl()
        )
        val logoutItem = UserSettingModel(
            getString(R.string.user_logout),
            UserConfig.logoutAction()
        )
        // The list order is the on-screen order; logoutItem's value is matched again in
        // setupSettingList to choose the confirm dialog over navigation.
        list = arrayListOf(
            changePasswordItem, subscriptionHistoryItem, aboutUsItem,
            termsItem, contactUsItem, faqItem, removeAccountItem, logoutItem
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads viewModel, because the delegate needs
        // viewModelFactory.
        UserComponentHolder.userComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to viewLifecycleOwner, so it ends with the view and is registered
        // again for each new view.
        observeViewState()
        val binding = UserSettingViewBinding.bind(view)
        view.findViewById<View>(R.id.back)?.setOnClickListener { onBackClick() }
        view.findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.setting_page_title)
        binding.switchTheme.setOnClickListener { onNoopPrivateClick() }
        setupSettingList(binding.userSettingRecyclerView)
    }

    private fun onNoopPrivateClick() = Unit

    private fun setupSettingList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        val settingAdapter = SettingAdapter(requireActivity(), 0)
        recyclerView.adapter = settingAdapter
        settingAdapter.addItems(list)
        settingAdapter.listener = object : SettingAdapter.SettingClickListener {
            override fun onActionSelected(action: String) {
                // Any action not equal to the logout string is parsed as a URI. For example, the
                // change-password value goes to the nav graph, and navigate throws if no deep link
                // matches it.
                when {
                    action == UserConfig.logoutAction() -> {
                        val confirmDialog = ConfirmDialogFragment.newInstance(
                            getString(R.string.logout_dialog_title),
                            getString(R.string.logout_dialog_description)
                        )
                        // Logout starts only from the confirm callback. The dialog is dismissed
                        // right after, and the outcome arrives through the observed state.
                        confirmDialog.onConfirm = {
                            viewModel.logout()
                            confirmDialog.dismiss()
                        }
                        confirmDialog.show(childFragmentManager, "logout")
                    }
                    else -> {
                        Logger.logDebug("TAG", action)
                        findNavController().navigate(Uri.parse(action))
                    }
                }
            }
        }
    }

    private fun observeViewState() {
        viewModel.state.observe(viewLifecycleOwner) {
            // A loading state changes nothing on screen.
            if (it is ViewLoading) {

            } else if (it is ViewError) {
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            } else if (it is ViewData) {
                // Any ViewData restarts the activity through RestartHelper instead of navigating
                // within this fragment.
                RestartHelper.restart(requireActivity())
            }
        }
    }

    private fun onBackClick() {
        // Pops one back stack entry; with nothing to pop it does nothing and returns false.
        findNavController().popBackStack()
    }

    /**
     * Opens the home URI in a new task only if some activity resolves it; with no match nothing
     * starts and no error is raised.
     */
    fun launchViewIntent(context: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(VodNavigation.home()))
        val packageManager = context.packageManager
        val activities = packageManager.queryIntentActivities(intent, 0)
        // An empty result means startActivity would throw ActivityNotFoundException, so the check
        // guards the call below.
        val isIntentSafe = activities.size > 0
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.overridePendingTransition(0, 0)
        if (isIntentSafe) {
            context.startActivity(intent)
        }
    }

}
