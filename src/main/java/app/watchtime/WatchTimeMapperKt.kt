/*
 * Replaces each null with an empty string, passed positionally in WatchTime's constructor order;
 * isEmpty stays false.
 */
package app.watchtime

fun WatchTimeDto.toWatchTime(): WatchTime {
    return WatchTime(
		id.orEmpty(),
        description.orEmpty(),
        durationToWin.orEmpty(),
        title.orEmpty(),
        price.orEmpty(),
        rules.orEmpty()
    )
}
