/*
 * Shows a reward's detail and handles its claim button. The detail LiveData fills the texts and
 * the timer, and the button is enabled only while isParticipant is false. onRewardClick's outcome
 * comes back as a message, a navigation Uri, or rewardClaimed, which disables the button.
 */
package com.cylara.gamification.rewarddetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.util.showToast
import app.gamification.databinding.RewardDetailBinding
import app.gamification.rewarddetail.RewardDetailViewModel
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import network.result.Result

/** A reward (argument "id"): its points, rules and the time left; the button applies, or opens the packages when points are short. */
class RewardDetailFragment : Fragment(R.layout.fragment_reward_detail) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private val viewModel: RewardDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RewardDetailBinding.bind(view)
        // Server timestamps use this pattern without a zone, so they are read in the device's
        // default time zone. Locale.US keeps the parsing independent of the device language.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.btnStartGame.setOnClickListener { viewModel.onRewardClick() }
        viewModel.detail.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val reward = result.value
                binding.txtTitle.text = reward.title
                binding.textGameDescription.text = reward.description
                binding.textGameRules.text = reward.rules
                binding.txtNeededPoint.text = reward.neededPoints
                binding.btnStartGame.isEnabled = !reward.isParticipant
                // A missing createdAt or expiredAt leaves that end of the timer unchanged; a
                // string not in the pattern makes parse throw.
                reward.createdAt?.let { binding.timerView.startDate = format.parse(it)!!.time }
                reward.expiredAt?.let { binding.timerView.endDate = format.parse(it)!!.time }
            }
            if (result is Result.Failure) showToast(result.error.message)
        }
        viewModel.message.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.uri.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        // The button stays disabled until a new detail arrives with isParticipant false.
        viewModel.rewardClaimed.observe(viewLifecycleOwner) { binding.btnStartGame.isEnabled = false }
        viewModel.fetchRewardDetail(arguments?.getString("id").orEmpty())
    }
}
