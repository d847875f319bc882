/*
 * A class with no state; ListingItemHolder's click callback receives it.
 */
package listing

class ListingItem
