/*
 * A shared function that ignores its argument and always returns null.
 */
package devpanel

internal object NullResultFunction : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? = null
}
