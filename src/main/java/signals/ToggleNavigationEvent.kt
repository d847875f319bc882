/*
 * Event data that says whether navigation is to be hidden (true) or shown.
 */
package signals

data class ToggleNavigationEvent(val isHidden: Boolean)
