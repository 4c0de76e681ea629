package weldetec.visit

import kotlin.jvm.internal.Lambda

/** Lambda that ignores its argument and returns null. */
class NullInvoker(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Arity is fixed by the constructor, but invoke always takes one argument and returns null.
     */
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullInvoker(1)
    }
}
