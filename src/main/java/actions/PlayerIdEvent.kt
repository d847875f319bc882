/*
 * An immutable event holding one integer id; equality compares that id.
 */
package actions

data class PlayerIdEvent(val id: Int)
