/*
 * Event value carrying one address to open.
 */
package event

data class OpenUrlEvent(val url: String)
