// Stand-in for the session-recording SDK's settings store (not served): holds nothing.
package session

class SessionDataStore
