package app.di

import kotlin.jvm.internal.Lambda

/** Maps a list index to the key of the item at that index. */
class IndexedItemMapper(
    @JvmField val keyFactory: (Any?) -> Any,
    @JvmField val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {

    /**
     * Throws if the index is outside the list; the key must be non-null, as LazyList requires.
     */
    override fun invoke(index: Int): Any {
        return keyFactory.invoke(items.get(index))
    }
}
