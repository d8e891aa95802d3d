package app.history

import com.cylara.gamification.R

/** A points-history row's label: the text shown and its colour resource. */
enum class HistoryLabel(val value: Pair<String, Int>) {
    ADD("Earned" to R.color.colorApproved),
    DEBIT("Spent" to R.color.colorSecondary),
}
