/*
 * The offer is needed only when access exists and it hasn't been shown yet.
 */
package app.subscription

object EntranceOfferNeedCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(hasAccess: Boolean, showed: Boolean): Boolean {
        return hasAccess && !showed
    }
}
