/*
 * Converts ordinary collections to persistent ones. A value that is already persistent is returned
 * as is, a builder is finished, and any other collection is copied into an empty persistent
 * instance.
 */
package persistent

import implementations.OrderedMapImplementation
import util.vector.PersistentVectorFactory

fun <T> Iterable<T>.toPersistentList(): Event<T> {
    if (this is Event<T>) {
        return this
    }
    return toPersistentSet()
}

fun <K, V> LinkedHashMap<K, V>.toPersistentOrderedMap(): PersistentOrderedMap<K, V> {
    if (this is PersistentOrderedMap<K, V>) {
        return this
    }
    // A builder is turned into a map with build(). Any other map has its entries put into the
    // empty ordered map.
    return (this as? ItemMap.PersistentOrderedMapBuilder<K, V>)?.build()
        ?: OrderedMapImplementation.EMPTY.putAll(this)
}

fun <T> Iterable<T>.toPersistentSet(): ItemList<T> {
    if (this is ItemList<T>) {
        return this
    }
    // A builder is finished with build() and not copied element by element.
    return (this as? ItemList.Builder<T>)?.build()
        ?: if (this is Collection<T>) {
            // Collections are added in one step, other iterables go through a builder
            PersistentVectorFactory.EMPTY.addAll(this)
        } else {
            PersistentVectorFactory.EMPTY.builder().also { it.addAll(this) }.build()
        }
}
