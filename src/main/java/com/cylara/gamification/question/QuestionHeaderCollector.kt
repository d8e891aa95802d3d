/*
 * Hands each emitted question to the fragment's showQuestion.
 */
package com.cylara.gamification.question

import kotlinx.coroutines.flow.FlowCollector
import app.game.model.Question

class QuestionHeaderCollector(private val fragment: QuestionFragment) : FlowCollector<Question?> {
    override suspend fun emit(value: Question?) {
        // Null emissions are ignored, so the question already on screen stays.
        if (value != null) {
            fragment.showQuestion(value)
        }
    }
}
