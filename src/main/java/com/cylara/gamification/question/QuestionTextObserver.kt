/*
 * Collects currentStateFlow into a QuestionTextCollector, suspending until collection ends.
 */
package com.cylara.gamification.question

class QuestionTextObserver(private val fragment: QuestionFragment) {
    suspend fun observe() {
        fragment.viewModel.currentStateFlow.collect(QuestionTextCollector(fragment))
    }
}
