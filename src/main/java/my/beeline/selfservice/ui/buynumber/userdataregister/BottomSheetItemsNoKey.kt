/*
 * Function that returns null for every input item.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

object BottomSheetItemsNoKey : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? {
        return null
    }
}
