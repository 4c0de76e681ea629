package app.lazy

import app.stories2.NullFunction
import kotlin.jvm.internal.Lambda

/**
 * Content-type function for lazy list and grid items; mode selects which list and receiver types
 * are expected.
 */
class ItemIndexLambda(
    val receiver: Lambda<*>,
    val items: List<*>,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    // The item is only read; every item gets a null content type.
    override fun invoke(p1: Int): Any? = when (mode) {
        0 -> {
            // Reading the item checks the index against the list, throwing for an index out of
            // range.
            items[p1]
            receiver as NullKeyLambda
            null
        }
        else -> {
            (items as ArrayList<*>)[p1]
            receiver as NullFunction
            null
        }
    }
}
