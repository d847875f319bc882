/*
 * Possible outcomes of a billing check: an update is needed, it succeeded, or it failed.
 */
package sources

enum class BilledResult { UPDATE_NEEDED, SUCCESS, FAILED }
