/*
 * Maps a list index to the content type that contentType gives for that item.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

class BottomSheetItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
