/*
 * A stateless item type passed to EntryItemHolder click callbacks.
 */
package entries

class EntryItem
