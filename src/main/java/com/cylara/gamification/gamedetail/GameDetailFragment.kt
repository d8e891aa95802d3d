/*
 * Shows one game's detail and routes the play button. The view model fetches the detail each time
 * the fragment resumes, and the fragment renders it. A tap on play is decided by the view model,
 * which answers through its LiveData with a navigation Uri, a message, or a game event shown in a
 * result dialog. The fragment only binds views and forwards clicks.
 */
package com.cylara.gamification.gamedetail

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.config2.DeepLinkBuilder
import app.core.util.showToast
import app.gamification.databinding.FragmentGameDetailBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import com.cylara.gamification.question.GameResultDialog
import gamification.gamedetail.GameDetailViewModel
import javax.inject.Inject
import network.result.Result

/** A game's detail (arguments "type" and "id"): price, rules and the play button's status; play starts, edits or shows the result. */
class GameDetailFragment : Fragment(R.layout.fragment_game_detail) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private val viewModel: GameDetailViewModel by viewModels { viewModelFactory }

    /**
     * Empty when the "id" argument is missing; the same id feeds both the detail fetch and the
     * winners link.
     */
    private val gameId get() = arguments?.getString("id").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before the viewModels delegate is first read in
        // onViewCreated or onResume, or the lateinit factory is unset.
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // back from the quiz, the participation has changed
        viewModel.fetchGameDetail(arguments?.getString("type").orEmpty(), gameId, refresh = false, force = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGameDetailBinding.bind(view)
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.btnStartGame.setOnClickListener { viewModel.onPlayClick() }
        binding.txtMoreDetail.setOnClickListener { findNavController().navigate(Uri.parse(DeepLinkBuilder.winnersLink(gameId))) }
        viewModel.gameDetailStateLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val detail = result.value
                binding.txtTitle.text = detail.title
                binding.textGameDescription.text = detail.desc
                binding.textGameRules.text = detail.rules
                binding.txtPrice.text = detail.displayPrice
                // The label is recomputed on each successful detail, so a changed participation
                // after resume updates it.
                binding.btnStartGame.text = viewModel.getPlayButtonState().first
            }
            if (result is Result.Failure) showToast(result.error.message)
        }
        viewModel.playUriLive.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        viewModel.messageLive.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.gameEventLive.observe(viewLifecycleOwner) {
            // The dialog's callback is empty; the tag "resultDialog" names it in the child
            // fragment manager.
            GameResultDialog.newInstance(it) {}.show(childFragmentManager, "resultDialog")
        }
    }
}
