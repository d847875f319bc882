/*
 * Event data that carries a collection of strings to be saved.
 */
package signals

data class SaveSetEvent(val set: Collection<String>)
