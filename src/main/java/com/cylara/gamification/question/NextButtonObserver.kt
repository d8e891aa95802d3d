/*
 * Collects the view model's last-question flow into a NextButtonCollector, suspending until
 * collection ends.
 */
package com.cylara.gamification.question

class NextButtonObserver(private val fragment: QuestionFragment) {
    suspend fun observe() {
        fragment.viewModel.lastQuestionStateFlow.collect(NextButtonCollector(fragment))
    }
}
