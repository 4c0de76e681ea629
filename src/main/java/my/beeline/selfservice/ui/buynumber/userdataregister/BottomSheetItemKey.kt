/*
 * Maps a list index to the key that key computes for that item.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

internal class BottomSheetItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) :
    Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
