// Stand-in for the session-recording SDK (not served): records nothing.
package session

class SessionManager {
    fun startSession() = Unit
    fun stopSession() = Unit
}
