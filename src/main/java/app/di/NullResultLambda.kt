package app.di

import kotlin.jvm.internal.Lambda

/** Content type selector that gives every item no content type. */
class NullResultLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }

    /**
     * One shared instance with arity 1, as it takes no state.
     */
    companion object {
        @JvmField
        val INSTANCE = NullResultLambda(1)
    }
}
