package ordering

/**
 * Base class for items that are ordered by their [SortKey].
 */
abstract class OrderedItem : Comparable<OrderedItem> {

    /**
     * Sole basis for ordering; items with equal keys compare as 0.
     */
    abstract fun sortKey(): SortKey

    final override fun compareTo(other: OrderedItem): Int {
        // Recomputes both keys on every comparison.
        return sortKey().compareTo(other.sortKey())
    }
}
