package app.di

import kotlin.jvm.internal.Lambda

/** Maps a list index to the content type of the item at that index. */
class IndexedTypeMapper(
    @JvmField val typeFactory: NullResultLambda,
    @JvmField val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    /**
     * The index must be within the list; the result may be null.
     */
    override fun invoke(index: Int): Any? {
        return typeFactory.invoke(items.get(index))
    }
}
