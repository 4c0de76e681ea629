/*
 * Maps an index to a list entry: kind 0 passes the index and items[index] to the two-argument
 * callback and returns its result, while any other kind still looks the entry up, so a bad index
 * throws, and returns null.
 */
package address

import app.fmc.constructor2.ReturnNullLambda
import kotlin.jvm.internal.Lambda

class IndexedItemLambda(
    @JvmField val callback: Function<*>,
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val i = (item as Number).toInt()
                val entry = items[i]
                return (callback as Function2<Any?, Any?, Any?>).invoke(i, entry)
            }
            else -> {
                val i = (item as Number).toInt()
                val entry = items[i]
                val to = (callback as ReturnNullLambda).javaClass
                return null
            }
        }
    }
}
