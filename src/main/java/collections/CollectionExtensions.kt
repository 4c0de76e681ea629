/*
 * Provides two collection helpers: one merges a nullable collection into an insertion-ordered set,
 * the other keeps the non-null, non-Unknown ActionClickWrapper items of an untyped list.
 */
package collections

import app.model3.ActionClickWrapper
import java.util.LinkedHashSet
import util.ValidItems

fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    if (this == null) return collection
    // A LinkedHashSet receiver is extended in place and other receivers are copied; either way
    // duplicates collapse, e.g. [1,2] with [2,3] gives {1,2,3}.
    val copy = when (this) {
        is LinkedHashSet<T> -> this.also { it.addAll(collection) }
        else -> LinkedHashSet(this).also { it.addAll(collection) }
    }
    return copy
}

fun ArrayList<*>.filterValid(): ValidItems<ActionClickWrapper> {
    val result = ValidItems<ActionClickWrapper>()
    for (item in this) {
        // Any element that is not an ActionClickWrapper throws ClassCastException here.
        val wrapper = item as ActionClickWrapper?
        if (wrapper != null && wrapper !== ActionClickWrapper.Unknown) {
            result.add(wrapper)
        }
    }
    return result
}
