/*
 * Walks a trie whose levels are indexed five bits at a time. It keeps in path one array per level,
 * from the root at path[0] to the current leaf at path[depth - 1]. current reads the leaf slot
 * given by the low five bits of b, and next and previous refill the path through alignPath.
 */
package util.vector

import H0.a_2
import java.util.NoSuchElementException

internal class PersistentTrieIterator<out T>(
    root: Array<Any?>, index: Int, size: Int,
    @JvmField var depth: Int,
) : a_2(index, size, 1) {
    @JvmField
    var path = arrayOfNulls<Any>(depth)
    @JvmField
    var atEnd = false

    init {
        atEnd = index == size
        path[0] = root
        // At the end position there is no element at index, so the path is built for index - 1;
        // previous then reads it without realigning.
        fillPath(index - (if (atEnd) 1 else 0), 1)
    }

    fun current(): T {
        val indexInPath = b and 31
        return (path[depth - 1] as Array<T>)[indexInPath]
    }

    fun fillPath(index: Int, fromDepth: Int) {
        var shift = (depth - fromDepth) * 5
        for (d in fromDepth until depth) {
            path[d] = (path[d - 1] as Array<Any?>)[m9.a_2.j(index, shift)]
            shift -= 5
        }
    }

    fun alignPath(index: Int) {
        var shift = 0
        while (m9.a_2.j(this.b, shift) == index) shift += 5

        if (shift > 0) {
            // The position moved into another subtree; rebuild the path below the changed level
            val pathShift = shift / 5
            val fromDepth = depth - 1 - pathShift
            fillPath(this.b, fromDepth + 1)
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val result = current()
        ++b
        if (b == c) {
            atEnd = true
            return result
        }
        alignPath(0)
        return result
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        --b
        if (atEnd) {
            atEnd = false
            return current()
        }
        alignPath(31)
        return current()
    }
}
