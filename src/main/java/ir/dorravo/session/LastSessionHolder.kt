/*
 * Keeps the last session end time in a property delegated to metrixStorage.storedObject, with zero
 * milliseconds given as the default; writes go only through setLastSession because the setter is
 * private.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.TimeUnit

/**
 * A data holder which reads/writes some last session data from/to metrixStorage
 */

class LastSessionHolder(metrixStorage: MetrixStorage) {

    var lastSessionEndTime: Time
        by metrixStorage.storedObject(LAST_SESSION_END_TIME, Time(0, TimeUnit.MILLISECONDS))
        private set

    fun setLastSession(time: Time) {
        lastSessionEndTime = time
    }

    companion object {
        private const val LAST_SESSION_END_TIME = "last_session_end_time"
    }
}
