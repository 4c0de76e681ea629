/*
 * Looks up an item by index in the given list, checks the class of the wrapped content-type lambda
 * and returns null in both variants. Variant 0 also requires the list to be an ArrayList. An index
 * outside the list throws, and a lambda of the wrong class throws ClassCastException.
 */
package shop

import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import app.fmc.constructor2.ReturnNullLambda

/** Content type lookup by item index; the wrapped lambda always yields null. */
class IndexedItemLambda(
    val contentType: Lambda<*>,
    val items: List<*>,
    val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (arg as Number).toInt()
                (items as ArrayList<*>)[index]
                contentType as NullLazyLambda
                return null
            }
            else -> {
                val index = (arg as Number).toInt()
                items[index]
                contentType as ReturnNullLambda
                return null
            }
        }
    }
}
