package identification2

/**
 * Gives every list item a `null` content type.
 */
internal object NullItemKeyLambda : (Any?) -> Any? {
    /**
     * Ignores its argument; every item maps to null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
