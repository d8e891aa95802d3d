/*
 * Maps a history DTO to HistoryItem; any status other than ADD becomes DEBIT, and a count of 5.0
 * becomes 5.
 */
package app.history

internal fun HistoryItemDto.toHistoryItem(): HistoryItem =
    HistoryItem(
        id,
        time,
        if (status == "ADD") HistoryLabel.ADD else HistoryLabel.DEBIT,
        count.removeSuffix(".0"),
        reason,
    )
