/*
 * Fragment holding the support message form. On each tap of submit it reads seven text fields into
 * a ContactUsSupportModel and asks the view model to send it. It then reacts to the send state:
 * data shows a toast, an error is set on the message input. Injection in onCreate must come before
 * anything touches the view model, because the view model is built from the injected factory.
 */
package com.cylara.user.contactUs.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.user.R
import player.session.UserComponentHolder
import javax.inject.Inject
import viewmodel.ViewModelFactory
import com.cylara.user.contactUs.domain.model.ContactUsSupportModel
import com.cylara.user.databinding.UserContactUsSupportViewBinding

// Written from its callers (UserComponent's graph, its members injector, its binding and view model): the support message form; the server refuses an empty message.
class ContactUsSupportView : Fragment(R.layout.user_contact_us_support_view) {
    /**
     * Set by the user component in onCreate; as a lateinit field it throws if read before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The viewModels delegate runs this factory lambda on first access, so the first access must
     * come after injection.
     */
    private val viewModel: ContactUsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, and viewModel is not touched before this line.
        UserComponentHolder.userComponent.injectContactUsSupportView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the constructor's layout; the binding is held
        // only by this method's listeners and observer.
        val binding = UserContactUsSupportViewBinding.bind(view)
        // The toolbar views are looked up by id and may be absent, in which case the ?. calls skip
        // them.
        view.findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.user_contact_us)
        // Pops the back stack of the parent manager, the same manager ContactUsView adds this form
        // to with addToBackStack.
        view.findViewById<View>(R.id.back)?.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.userContactUsSupportSubmit.setOnClickListener {
            // Fields are read as typed at tap time and passed by position: title, message, name,
            // email, category, device, OS. This order must match the model's constructor.
            viewModel.sendContactUs(
                ContactUsSupportModel(
                    binding.userContactUsSupportTitleText.text.toString(),
                    binding.userContactUsSupportMessageText.text.toString(),
                    binding.userContactUsSupportNameText.text.toString(),
                    binding.userContactUsSupportEmailText.text.toString(),
                    binding.userContactUsSupportCategory.text.toString(),
                    binding.userContactUsSupportDeviceText.text.toString(),
                    binding.userContactUsSupportOsText.text.toString()
                )
            )
        }
        // Observed with the view's lifecycle, so the binding captured above is not used after the
        // view is destroyed.
        viewModel.sendContactUsConfigViewState.observe(viewLifecycleOwner) {
            // Any state other than data or error changes nothing on the page.
            when (it) {
                is ViewData -> Toast.makeText(requireContext(), R.string.user_support_sent, Toast.LENGTH_SHORT).show()
                is ViewError -> binding.userContactUsSupportMessageInput.error = getString(R.string.user_support_failed)
                else -> {}
            }
        }
    }
}
