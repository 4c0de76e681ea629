/*
 * Turns an index into a key by applying key to items[index].
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

class ItemKeyLambda(
    private val key: (item: Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
