/*
 * Ignores its one argument and returns null; instance is shared.
 */
package subscription.screen

import kotlin.jvm.internal.Lambda

class NullReturnLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        val instance = NullReturnLambda()
    }
}
