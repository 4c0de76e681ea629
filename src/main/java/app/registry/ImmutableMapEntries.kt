/*
 * Exposes an ImmutableMap's entries as a read-only list, pairing neighbouring table slots into one
 * entry.
 */
package app.registry

import java.util.AbstractMap

internal class ImmutableMapEntries internal constructor(private val map: ImmutableMap) :
    ImmutableList() {
    
    override val size: Int
        get() = map.size

    override fun get(index: Int): Map.Entry<Any, Any> {
        kotlin.jvm.internal.H_2.i(index, map.size)
        // Keys and values are stored alternately in the table.
        val key = map.table[index * 2]!!
        val value = map.table[index * 2 + 1]!!
        return AbstractMap.SimpleImmutableEntry(key, value)
    }

}
