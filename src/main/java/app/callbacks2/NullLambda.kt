/*
 * Function object that ignores its argument and always returns null; instance is the shared
 * one-argument copy.
 */
package app.callbacks2

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullLambda(1)
    }
}
