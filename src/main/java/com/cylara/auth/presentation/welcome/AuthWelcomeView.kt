/*
 * Shows the welcome screen and sends the user to login, to register, or through Close to
 * AuthScreens.signedIn. Two view model loads fill the screen: a single image loaded with Glide,
 * and a list of slider images shown in a pager with its indicator. Both loads start at the end of
 * onViewCreated, after the observers are set, and run again each time the view is created.
 */
package com.cylara.auth.presentation.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponentHolder
import com.bumptech.glide.Glide
import com.cylara.auth.R
import com.cylara.auth.databinding.AuthWelcomeViewBinding
import com.cylara.auth.presentation.AuthScreens
import com.cylara.core.base.ViewData
import viewmodel.ViewModelFactory
import welcome.IntroPagerAdapter
import welcome.WelcomeViewModel

/** Welcome: the intro image and slider (images from the stored settings), with Login, Register and Close. */
class AuthWelcomeView : Fragment(R.layout.auth_welcome_view) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: WelcomeViewModel by viewModels { viewModelFactory }

    private lateinit var binding: AuthWelcomeViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AuthComponentHolder.authComponent.injectWelcome(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AuthWelcomeViewBinding.bind(view)
        binding.authWelcomeLogin.setOnClickListener { findNavController().navigate(R.id.authLoginView) }
        binding.authWelcomeRegister.setOnClickListener { findNavController().navigate(R.id.authRegisterView) }
        binding.close.setOnClickListener { AuthScreens.signedIn(this) }
        viewModel.imageLiveData.observe(viewLifecycleOwner) { state ->
            if (state is ViewData && state.data.isNotEmpty()) Glide.with(this).load(state.data).into(binding.authWelcomeImage)
        }
        viewModel.imageSliderLiveData.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) {
                // Entries with an empty url are dropped before the adapter sees them; if none
                // remain, the pager is empty.
                val images = state.data.filter { it.url.isNotEmpty() }
                binding.authWelcomeImageCarouselView.adapter = IntroPagerAdapter(requireContext(), images)
                // The indicator is tied to the pager only after the pager's adapter is set.
                binding.indicator.setupWithViewPager(binding.authWelcomeImageCarouselView)
            }
        }
        viewModel.loadWelcomeImage()
        viewModel.loadImageSlider()
    }
}
