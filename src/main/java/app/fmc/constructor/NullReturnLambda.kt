/*
 * Function that ignores its argument and always returns null; nullLambda is one shared instance.
 */
package app.fmc.constructor

import kotlin.jvm.functions.Function1

class NullReturnLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null;
    }
    companion object Companion {
        @JvmField
        val nullLambda = NullReturnLambda();
    }
}
