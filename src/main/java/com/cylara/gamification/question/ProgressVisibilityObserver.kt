/*
 * Collects the view model's isLoading flow into a ProgressVisibilityCollector, suspending until
 * collection ends.
 */
package com.cylara.gamification.question

class ProgressVisibilityObserver(private val fragment: QuestionFragment) {
    suspend fun observe() {
        fragment.viewModel.isLoading.collect(ProgressVisibilityCollector(fragment))
    }
}
