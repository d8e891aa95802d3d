package com.cylara.gamification.question

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.cylara.gamification.R
import kotlinx.coroutines.flow.FlowCollector

class NextButtonCollector(private val fragment: QuestionFragment) : FlowCollector<Boolean> {
    // A true value marks the last question: the button then ends the quiz instead of moving on.
    override suspend fun emit(value: Boolean) {
        // requireContext throws once the fragment is detached, so collection must stop before
        // that.
        val color = ContextCompat.getColor(fragment.requireContext(), if (value) R.color.colorApproved else R.color.colorPrimary)
        val button: MaterialButton = fragment.fragmentQuestionBinding.btnNext
        // Label and colour follow the same flag, so they always change together.
        button.text = fragment.getString(if (value) R.string.gamification_end_question else R.string.gamification_next_question)
        button.setBackgroundColor(color)
    }
}
