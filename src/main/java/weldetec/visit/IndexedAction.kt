package weldetec.visit

import devpanel.NullResultFunction
import kotlin.jvm.internal.Lambda

/** Looks up the item at the given index and hands it to the wrapped lambda; always returns null. */
class IndexedAction(
    @JvmField val drop: Lambda<*>,
    @JvmField val items: List<*>,
    @JvmField val tag: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Both branches read items[index] for its bounds check only; an index outside the list
        // throws before anything returns.
        return when (tag) {
            0 -> {
                // p1 must be a Number; any other type throws here.
                val index = (p1 as Number).toInt()
                items[index]
                // The cast checks the wrapped lambda's type and throws ClassCastException on a
                // mismatch; the lambda is never called.
                drop as NullInvoker
                null
            }
            else -> {
                val index = (p1 as Number).toInt()
                items[index]
                drop as NullResultFunction
                null
            }
        }
    }
}
