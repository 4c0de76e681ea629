/*
 * A function object that ignores its argument and always returns null.
 */
package ui.dashboard.components

object ReturnNullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
