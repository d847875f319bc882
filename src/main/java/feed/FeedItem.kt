/*
 * A feed item carrying only whether it is disabled.
 */
package feed

class FeedItem(@JvmField val disabled: Boolean)
