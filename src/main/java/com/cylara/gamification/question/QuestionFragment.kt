/*
 * Runs a timed quiz screen that shows one question at a time with up to five radio-button choices,
 * a countdown and a next button. onCreate injects the view-model factory and starts four helper
 * observers, each handed this fragment. onResume reads the game arguments and asks the view model
 * to fetch questions. onViewCreated binds the layout before wiring the click listeners, back
 * handling and LiveData observers. Those observers react to view-model events with toasts,
 * navigation or dialogs, and showQuestion and updateTimerText redraw the screen.
 */
package com.cylara.gamification.question

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.cylara.gamification.R
import app.gamification.databinding.QuestionBinding as FragmentQuestionBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import app.game.model.Question
import app.core.util.showToast as showMessage
import app.core.util.UiHelper
import gamification.question.QuestionViewModel
import javax.inject.Inject

// نمایش سوالات و پاسخ‌ها و زمان باقی‌مانده
class QuestionFragment : Fragment(R.layout.fragment_question) {

    /**
     * Filled by the inject call in onCreate; the viewModels delegate reads it only on first
     * access, so nothing may touch viewModel before that call.
     */
    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     * It is internal so the helper observer classes can reach it.
     */
    internal lateinit var fragmentQuestionBinding: FragmentQuestionBinding

    internal val viewModel: QuestionViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before registerFlowObservers, because the observers go through viewModel, whose
        // factory comes from this injection.
        GamificationComponentHolder.gamificationComponent.inject(this)
        registerFlowObservers()
    }

    fun registerFlowObservers() {
        // Each coroutine is tied to the fragment's lifecycle, not the view's. It runs its block
        // only while the fragment is at least STARTED and suspends it otherwise.
        lifecycleScope.launchWhenStarted { QuestionTextObserver(this@QuestionFragment).observe() }
        lifecycleScope.launchWhenStarted { QuestionHeaderObserver(this@QuestionFragment).observe() }
        lifecycleScope.launchWhenStarted { NextButtonObserver(this@QuestionFragment).observe() }
        lifecycleScope.launchWhenStarted { ProgressVisibilityObserver(this@QuestionFragment).observe() }
    }

    override fun onResume() {
        super.onResume()
        // Every argument is read as a string. Missing values fall back to an empty id, -1 points
        // and edit mode off. neededPoint must hold a decimal number for toLong, and editMode is
        // true only for "true" in any case.
        val gameID = arguments?.getString("id", "") ?: ""
        val neededPoint = arguments?.getString("neededPoint", "-1")?.toLong() ?: -1L
        val editMode = arguments?.getString("editMode", "false")?.toBoolean() ?: false

        // This runs on every resume, so coming back to the screen calls fetchQuestions again with
        // the same arguments.
        viewModel.fetchQuestions(gameID, neededPoint, editMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because all three setup calls below use fragmentQuestionBinding.
        fragmentQuestionBinding = FragmentQuestionBinding.bind(view)

        setupClickListeners()
        setupBackHandler()
        observeLiveData()
    }

    private fun observeLiveData() {
        // The function objects are cast to (Any?) -> Unit so the wrapper can adapt them into
        // LiveData observers.
        viewModel.message1.observe(viewLifecycleOwner, FunctionObserverWrapper(MessageFunction(this) as (Any?) -> Unit))
        viewModel.timer.observe(viewLifecycleOwner, FunctionObserverWrapper(TimerUpdateFunction(this) as (Any?) -> Unit))
        viewModel.shareUri.observe(viewLifecycleOwner) { uri ->
            findNavController().navigate(uri)
        }
        // Both end events show a toast and then pop this screen.
        viewModel.timerFinished.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.gamification_end_time_match))
            findNavController().navigateUp()
        }
        viewModel.answersSubmitted.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.gamification_end_match_success))
            findNavController().navigateUp()
        }
        viewModel.goNext1.observe(viewLifecycleOwner) { NavigateUpAction(this).invoke() }
        // The exit lambda pops this screen once the result dialog is left.
        viewModel.quizResponse.observe(viewLifecycleOwner) {
            GameResultDialog.newInstance(it) {
                findNavController().navigateUp()
            }.show(childFragmentManager, "resultDialog")
        }
        // A result dialog the fragment manager restored (after a rotation) gets its exit again.
        (childFragmentManager.findFragmentByTag("resultDialog") as? GameResultDialog)?.onExit = {
            findNavController().navigateUp()
        }
    }

    private fun setupBackHandler() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Before questions load, back leaves at once. Once they are loaded, it steps to
                // the previous question when allowed, and otherwise asks for confirmation.
                if (viewModel.hasLoadedQuestions) {
                    if (viewModel.isBackAllowed())
                        viewModel.backToPreviuos()
                    else {
                        val exitDialog = ExitGameDialog.newInstance {
                            // The callback is disabled before onBackPressed is called again, so
                            // the dispatcher hands the press to the next handler instead of
                            // re-entering this one.
                            isEnabled = false
                            backToMainFragment()
                        }
                        exitDialog.show(parentFragmentManager, "exitDownloadDialog")
                    }

                } else {
                    isEnabled = false
                    backToMainFragment()
                }
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        // An exit dialog the fragment manager restored (after a rotation) gets its exit again.
        (parentFragmentManager.findFragmentByTag("exitDownloadDialog") as? ExitGameDialog)?.onSelectEvent = {
            callback.isEnabled = false
            backToMainFragment()
        }
    }

    private fun setupClickListeners() {
        with(fragmentQuestionBinding) {
            // The toolbar back button goes through onBackPressed. While the callback is enabled,
            // it ends up in handleOnBackPressed like a hardware back press.
            imgBack.setOnClickListener { backToMainFragment() }
            btnNext.setOnClickListener { nextStep() }
        }
    }

    private fun hideKeyboard() = view?.let { UiHelper.hideKeyboard(requireContext(), it) }

    private fun backToMainFragment() {
        requireActivity().onBackPressed()
    }

    private fun nextStep() {
        // Turns the checked button into a zero-based choice index, e.g. radio3 gives 2. When
        // nothing is checked, the id is -1 and falls to else.
        val selected = when (fragmentQuestionBinding.radioGroup.checkedRadioButtonId) {
            R.id.radio1 -> 0
            R.id.radio2 -> 1
            R.id.radio3 -> 2
            R.id.radio4 -> 3
            R.id.radio5 -> 4
            else -> -1
        }

        // With no choice, the view model is not called and the user only sees an error toast.
        if (selected == -1) {
            hideKeyboard()
            showMessage(getString(R.string.gamification_select_answer_error))
            return
        }
        viewModel.answer(selected)

    }

    internal fun showQuestion(question: Question) {
        fragmentQuestionBinding.timeRootView.isVisible = true
        fragmentQuestionBinding.btnNext.isVisible = true
        fragmentQuestionBinding.txtQuestion.text = question.content
        Glide.with(requireContext()).load(question.imageUrl).into(fragmentQuestionBinding.image)

        // All buttons are hidden and the group cleared first, so a question with fewer choices
        // leaves no buttons from the previous one.
        fragmentQuestionBinding.radio1.isVisible = false
        fragmentQuestionBinding.radio2.isVisible = false
        fragmentQuestionBinding.radio3.isVisible = false
        fragmentQuestionBinding.radio4.isVisible = false
        fragmentQuestionBinding.radio5.isVisible = false
        fragmentQuestionBinding.radioGroup.clearCheck()

        // Only the first five answers get a button, and any more are ignored. A stored
        // answer re-checks its option when a question is shown again.
        question.choices.forEachIndexed { index, answer ->
            when (index) {
                0 -> {
                    fragmentQuestionBinding.radio1.isVisible = true
                    fragmentQuestionBinding.radio1.text = answer.content
                    // The choice whose text equals the stored answer is checked. If two choices
                    // share that text, the RadioGroup keeps only the later one checked.
                    if (answer.content == question.answer) {
                        fragmentQuestionBinding.radio1.isChecked = true
                    }
                }
                1 -> {
                    fragmentQuestionBinding.radio2.isVisible = true
                    fragmentQuestionBinding.radio2.text = answer.content
                    if (answer.content == question.answer) {
                        fragmentQuestionBinding.radio2.isChecked = true
                    }
                }
                2 -> {
                    fragmentQuestionBinding.radio3.isVisible = true
                    fragmentQuestionBinding.radio3.text = answer.content
                    if (answer.content == question.answer) {
                        fragmentQuestionBinding.radio3.isChecked = true
                    }
                }
                3 -> {
                    fragmentQuestionBinding.radio4.isVisible = true
                    fragmentQuestionBinding.radio4.text = answer.content
                    if (answer.content == question.answer) {
                        fragmentQuestionBinding.radio4.isChecked = true
                    }
                }
                4 -> {
                    fragmentQuestionBinding.radio5.isVisible = true
                    fragmentQuestionBinding.radio5.text = answer.content
                    if (answer.content == question.answer) {
                        fragmentQuestionBinding.radio5.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * time is in seconds. For example, 75 gives 1 and 15, shown as "01:15", and 9 shows "00:09".
     * String.format uses the default locale's digits.
     */
    internal fun updateTimerText(time: Int) {
        val min = (time / 60)
        val sec = time % 60

        val timerMin = String.format("%02d", min)
        val timerSec = String.format("%02d", sec)

        val timerString = "$timerMin:$timerSec"

        fragmentQuestionBinding.txtTimer.text = timerString

        // Below 15 seconds, each tick hides the keyboard and sets the card to colorSecondary.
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
