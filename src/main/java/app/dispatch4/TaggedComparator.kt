/*
 * Orders values for sorting: tag 0 compares two lists by the rank of each list's first
 * GroupTrackInfo, and every other tag compares P_2 items by index.
 */
package app.dispatch4

import androidx.compose.foundation.lazy.layout.P_2

import java.util.Comparator

class TaggedComparator(
    @JvmField val tag: Int,
) : Comparator<Any?> {
    override fun compare(
        a: Any?,
        b: Any?,
    ): Int =
        when (tag) {
            0 -> {
                val list1 = a as List<*>
                val list2 = b as List<*>
                // Only element 0 counts, and an empty list throws IndexOutOfBoundsException.
                val first = list1[0] as ChatViewModel.GroupTrackInfo
                val second = list2[0] as ChatViewModel.GroupTrackInfo
                first.rank.compareTo(second.rank)
            }
            else -> {
                val firstItem = a as P_2
                val secondItem = b as P_2
                firstItem.index.compareTo(secondItem.index)
            }
        }
}
