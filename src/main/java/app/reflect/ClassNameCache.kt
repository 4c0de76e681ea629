/*
 * Memoizes, per TypeMapping, the name returned by ExchangeValueMapper.treeView in a concurrent
 * map, so later calls for the same mapping skip that lookup.
 */
package app.reflect

import app.mapping.ExchangeValueMapper
import app.types.TypeMapping
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches the JVM class name of each type.
 */
object ClassNameCache {

    @JvmField
    val classNames = ConcurrentHashMap<TypeMapping<*>, String>()

    @JvmStatic
    fun TypeMapping<*>.jvmName(): String {
        // A null lookup means the name is not cached yet, because stored names are non-null.
        var name = classNames[this]
        if (name == null) {
            name = ExchangeValueMapper.treeView(this).name
            classNames[this] = name
        }
        return name
    }
}
