/*
 * Provides one shared function object that ignores its argument and always returns null.
 */
package app.ui.screen

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
