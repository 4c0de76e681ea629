/*
 * Returns null for every input; instance is a shared copy created with arity 1.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

class NullKeyLambda(i: Int) : Lambda<Any?>(i), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val instance = NullKeyLambda(1)
    }
}
