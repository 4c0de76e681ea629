package shop

import kotlin.jvm.internal.Lambda

/** Function that returns null for any argument. */
class NullLazyLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Used as a content type source, so every item gets the same null type.
     */
    override fun invoke(arg: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullLazyLambda(1)
    }
}
