/*
 * Maps a list index to a key by passing items at that index to keyProvider.
 */
package app.fmc.constructor

import kotlin.jvm.functions.Function1

class ItemKeyLambda(
    val keyProvider: NullReturnLambda,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return keyProvider.invoke(items[it]);
    }
}
