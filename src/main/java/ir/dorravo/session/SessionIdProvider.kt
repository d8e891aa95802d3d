package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.IdGenerator

/**
 * A data sink for session id and number
 * It generates and keeps session id and session number
 */

class SessionIdProvider(metrixStorage: MetrixStorage) {

    /**
     * It starts true so the first renewSessionInfo() creates an id. Only renewal clears it.
     */
    var dirtySessionInfo: Boolean = true
    /**
     * Empty until the first renewal. Unlike sessionNumber, it is not persisted.
     */
    var sessionId: String = ""
        private set
    /**
     * Defaults to -1, so the first renewal stores 0. isFirstSession() stays true until the number
     * reaches 1.
     */
    var sessionNumber: Int by metrixStorage.storedInt(SESSION_NUM, -1)
        private set

    private var sessionIdListener: SessionIdListener? = null
    private var sessionNumberListener: SessionNumberListener? = null

    private fun callSessionListeners() {
        callSessionIdListener()
        callSessionNumberListener()
    }

    fun isFirstSession() = sessionNumber <= 0

    fun renewSessionInfo() {
        // While the info is clean this does nothing, so repeated calls keep the same id and
        // number.
        if (dirtySessionInfo) {
            sessionId = IdGenerator.generateId(SESSION_ID_LENGTH)
            sessionNumber = sessionNumber.inc()
            dirtySessionInfo = false
            // Listeners are called only after both fields hold their new values.
            callSessionListeners()
        }
    }

    /**
     * Overwrites the stored number without clearing dirtySessionInfo or notifying listeners.
     */
    fun setCurrentSessionNum(sessionNum: Int) {
        sessionNumber = sessionNum
    }

    fun setSessionIdListener(listener: SessionIdListener?) {
        sessionIdListener = listener
        // Listener that is set later than other then SessionID set,
        // will be called immediately on first time that it is set
        if (!dirtySessionInfo) callSessionIdListener()
    }

    fun setSessionNumberListener(listener: SessionNumberListener?) {
        sessionNumberListener = listener
        // Listener that is set later than other then SessionID set,
        // will be called immediately on first time that it is set
        if (!dirtySessionInfo) callSessionNumberListener()
    }

    /**
     * sessionId is read when the posted block runs, not when it is posted.
     */
    private fun callSessionIdListener() {
        sessionIdListener?.let {
            uiExecutor {
                it.onSessionIdChanged(sessionId)
            }
        }
    }

    private fun callSessionNumberListener() {
        sessionNumberListener?.let {
            uiExecutor {
                it.onSessionNumberChanged(sessionNumber)
            }
        }
    }

    companion object {
        private const val SESSION_NUM = "user_session_number"
        const val SESSION_ID_LENGTH = 16
    }
}
