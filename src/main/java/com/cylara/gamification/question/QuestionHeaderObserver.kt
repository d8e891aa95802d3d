/*
 * Collects the current-question flow into a QuestionHeaderCollector, suspending until collection
 * ends.
 */
package com.cylara.gamification.question

class QuestionHeaderObserver(private val fragment: QuestionFragment) {
    suspend fun observe() {
        fragment.viewModel.currentQuestionStateFlow.collect(QuestionHeaderCollector(fragment))
    }
}
