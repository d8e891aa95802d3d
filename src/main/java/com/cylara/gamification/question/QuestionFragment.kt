package com.cylara.gamification.question

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.cylara.gamification.R
import databinding.FragmentQuestionBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import kotlinx.coroutines.launch
import app.game.model.Question
import util.hideKeyboard
import util.showMessage
import gamification.question.QuestionViewModel
import javax.inject.Inject

// نمایش سوالات و پاسخ‌ها و زمان باقی‌مانده
class QuestionFragment : Fragment(R.layout.fragment_question) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory
    private lateinit var fragmentQuestionBinding: FragmentQuestionBinding

    private val viewModel: QuestionViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any viewModel access, because the viewModels delegate reads
        // viewModelFactory lazily.
        GamificationComponentHolder.instance.getGamificationComponent().inject(this)
        registerFlowObservers()
    }

    /**
     * These collectors start in onCreate but only run from STARTED, which comes after
     * onViewCreated has assigned the binding, so they can touch it.
     */
    fun registerFlowObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow.collect { message ->
                    showMessage(message)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageFlow.collect { message ->
                    showMessage(message)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.titleFlow.collect { title ->
                    fragmentQuestionBinding.timeTitle.text = title
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingFlow.collect { loading ->
                    fragmentQuestionBinding.headerProgress.visibility =
                        if (loading) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Runs on every resume, so initBundle receives the same arguments again each time this screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val gameID = arguments?.getString("id", "") ?: ""
        // neededPoint and editMode arrive as strings, and a non-numeric neededPoint makes toLong
        // throw. Missing arguments become "", -1 and false.
        val neededPoint = arguments?.getString("neededPoint", "-1")?.toLong() ?: -1L
        val editMode = arguments?.getString("editMode", "false")?.toBoolean() ?: false

        viewModel.initBundle(
            gameID,
            neededPoint,
            editMode
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentQuestionBinding = FragmentQuestionBinding.bind(view)

        setupClickListeners()
        setupBackHandler()
        observeLiveData()
    }

    private fun observeLiveData() {
        // The observers are tied to the view's lifecycle, so they detach when the view is
        // destroyed.
        viewModel.question.observe(viewLifecycleOwner) { question ->
            showQuestion(question)
        }
        viewModel.timer.observe(viewLifecycleOwner) { time ->
            updateTimerText(time)
        }
        viewModel.navigationUri.observe(viewLifecycleOwner) { uri ->
            findNavController().navigate(uri)
        }
        viewModel.timeEnded.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.gamification_end_time_match))
            findNavController().navigateUp()
        }
        viewModel.matchCompleted.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.gamification_end_match_success))
            findNavController().navigateUp()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.quizResult.observe(viewLifecycleOwner) {
            GameResultDialog.newInstance(it) {
                findNavController().navigateUp()
            }.show(childFragmentManager, "resultDialog")
        }
    }

    private fun setupBackHandler() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Before questions load, back leaves at once. After that it steps back a question
                // when allowed, and otherwise asks for confirmation.
                if (viewModel.hasLoadedQuestions) {
                    if (viewModel.isBackAllowed)
                        viewModel.backToPrevious()
                    else {
                        val exitDialog = ExitGameDialog.newInstance {
                            // The callback must be off before back is dispatched again, or the
                            // exit dialog would simply reopen.
                            isEnabled = false
                            backToMainFragment()
                        }
                        exitDialog.show(parentFragmentManager, "exitDownloadDialog")
                    }

                } else {
                    // Disabled first so the dispatcher's onBackPressed skips this callback and
                    // runs the default back. If it stayed enabled, the call would land here again.
                    isEnabled = false
                    backToMainFragment()
                }
            }
        }

        // Registered against the view lifecycle, so the callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun setupClickListeners() {
        with(fragmentQuestionBinding) {
            imgBack.setOnClickListener { backToMainFragment() }
            btnNext.setOnClickListener { nextStep() }
        }
    }

    private fun backToMainFragment() {
        requireActivity().onBackPressed()
    }

    private fun nextStep() {
        // The radio order maps to answer index 0 to 4, and -1 means nothing is checked.
        val selected = when (fragmentQuestionBinding.radioGroup.checkedRadioButtonId) {
            R.id.radio1 -> 0
            R.id.radio2 -> 1
            R.id.radio3 -> 2
            R.id.radio4 -> 3
            R.id.radio5 -> 4
            else -> -1
        }

        if (selected == -1) {
            hideKeyboard()
            showMessage(getString(R.string.gamification_select_answer_error))
            return
        }
        viewModel.answer(selected)

    }

    private fun showQuestion(question: Question) {
        fragmentQuestionBinding.timeRootView.isVisible = true
        fragmentQuestionBinding.btnNext.isVisible = true
        fragmentQuestionBinding.txtQuestion.text = question.title
        Glide.with(requireContext()).load(question.image).into(fragmentQuestionBinding.image)

        // All five options are hidden and unchecked first, so a shorter answer list can't leave
        // the previous question's options or selection behind.
        fragmentQuestionBinding.radio1.isVisible = false
        fragmentQuestionBinding.radio2.isVisible = false
        fragmentQuestionBinding.radio3.isVisible = false
        fragmentQuestionBinding.radio4.isVisible = false
        fragmentQuestionBinding.radio5.isVisible = false
        fragmentQuestionBinding.radioGroup.clearCheck()

        // Only the first five answers get a button, and any more are ignored. A stored
        // selectedAnswerId re-checks its option when a question is shown again.
        question.answers.forEachIndexed { index, answer ->
            when (index) {
                0 -> {
                    fragmentQuestionBinding.radio1.isVisible = true
                    fragmentQuestionBinding.radio1.text = answer.title
                    if (answer.id == question.selectedAnswerId) {
                        fragmentQuestionBinding.radio1.isChecked = true
                    }
                }
                1 -> {
                    fragmentQuestionBinding.radio2.isVisible = true
                    fragmentQuestionBinding.radio2.text = answer.title
                    if (answer.id == question.selectedAnswerId) {
                        fragmentQuestionBinding.radio2.isChecked = true
                    }
                }
                2 -> {
                    fragmentQuestionBinding.radio3.isVisible = true
                    fragmentQuestionBinding.radio3.text = answer.title
                    if (answer.id == question.selectedAnswerId) {
                        fragmentQuestionBinding.radio3.isChecked = true
                    }
                }
                3 -> {
                    fragmentQuestionBinding.radio4.isVisible = true
                    fragmentQuestionBinding.radio4.text = answer.title
                    if (answer.id == question.selectedAnswerId) {
                        fragmentQuestionBinding.radio4.isChecked = true
                    }
                }
                4 -> {
                    fragmentQuestionBinding.radio5.isVisible = true
                    fragmentQuestionBinding.radio5.text = answer.title
                    if (answer.id == question.selectedAnswerId) {
                        fragmentQuestionBinding.radio5.isChecked = true
                    }
                }
            }
        }
    }

    private fun updateTimerText(time: Int) {
        // Converts seconds to mm:ss, so 125 gives "02:05". Minutes widen past two digits from 6000
        // seconds on.
        val min = (time / 60)
        val sec = time % 60

        val timerMin = String.format("%02d", min)
        val timerSec = String.format("%02d", sec)

        val timerString = "$timerMin:$timerSec"

        fragmentQuestionBinding.txtTimer.text = timerString

        // Below 15 seconds the card turns colorSecondary, and nothing here sets the colour back.
        if (time < 15) {
            hideKeyboard()
            fragmentQuestionBinding.timeRootView.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSecondary
                )
            )
        }
    }

}
