/*
 * Maps a list index to the content type of the item at that index via contentType.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

class ItemContentTypeLambda(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
