/*
 * An empty class with no members, used as the item type of RowHolder's click callback.
 */
package rows

class Row
