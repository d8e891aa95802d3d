/*
 * Invoking this navigates up from the question fragment through its navigation controller.
 */
package com.cylara.gamification.question

import androidx.navigation.fragment.findNavController

class NavigateUpAction(private val fragment: QuestionFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
