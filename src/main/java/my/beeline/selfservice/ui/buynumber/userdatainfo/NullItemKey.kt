/*
 * Key function that returns null for every item passed.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

object NullItemKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
