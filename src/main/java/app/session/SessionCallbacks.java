/*
 * Invokes a Clarity SessionStartedCallback with a session id passed in as Object; the id must be a
 * String, or the cast throws.
 */
package app.session;

import com.microsoft.clarity.SessionStartedCallback;

public final class SessionCallbacks {

    public static Object invokeCallback(SessionStartedCallback callback, Object sessionId) {
        return callback.invoke((String) sessionId);
    }

}
