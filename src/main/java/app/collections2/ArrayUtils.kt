/*
 * Shared empty arrays, plus binary searches over the first size elements of sorted int and long
 * arrays. A search returns the matching index, or the bitwise inverse of the insertion point, so a
 * negative result means absent.
 */
package app.collections2

internal object ArrayUtils {
    val EMPTY_INTS: IntArray = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Precedence makes this (lo + hi) ushr 1, and the unsigned shift keeps the midpoint
            // correct even when lo + hi overflows Int.
            val mid = lo + hi ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        // Example: searching 5 in [1, 3, 7] ends with lo = 2 and returns -3; a size of 0 returns
        // -1, and inv() recovers the insertion point.
        return lo.inv() // value not present
    }

    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = lo + hi ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                // value found
                return mid
            }
        }
        return lo.inv() // value not present
    }
}
