package ir.dorravo.session

/** Told the new session id when a session starts. */
interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

/** Told the new session number when a session starts. */
interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
