package app.fmc.constructor2

// Ignores its argument and returns null.
internal object ReturnNullLambda : Function1<Any, Any?> {
    /**
     * Usable wherever a mapper must exist but no result is wanted.
     */
    override fun invoke(p1: Any): Any? = null
}
