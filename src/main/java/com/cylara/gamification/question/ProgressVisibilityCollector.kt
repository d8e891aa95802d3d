/*
 * Shows the loading view when the value is true and hides it when false.
 */
package com.cylara.gamification.question

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(private val fragment: QuestionFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // GONE frees the hidden view's layout space, unlike INVISIBLE.
        fragment.fragmentQuestionBinding.loading.visibility = if (value) View.VISIBLE else View.GONE
    }
}
