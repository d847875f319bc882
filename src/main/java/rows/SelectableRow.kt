/*
 * An empty class, used as the item type of SelectableRowHolder's click callback.
 */
package rows

class SelectableRow
