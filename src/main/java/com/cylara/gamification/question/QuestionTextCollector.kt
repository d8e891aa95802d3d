/*
 * Writes each emitted string into the txtCurrentState view, replacing the text it showed before.
 */
package com.cylara.gamification.question

import kotlinx.coroutines.flow.FlowCollector

class QuestionTextCollector(private val fragment: QuestionFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.fragmentQuestionBinding.txtCurrentState.text = value
    }
}
