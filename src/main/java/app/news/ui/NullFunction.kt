/*
 * A function object that ignores its argument and always returns null.
 */
package app.news.ui

object NullFunction : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return null
    }
}
