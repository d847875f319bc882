/*
 * A singleton with no state, so every reference is the same instance.
 */
package actions

object OpenBrowserEvent
