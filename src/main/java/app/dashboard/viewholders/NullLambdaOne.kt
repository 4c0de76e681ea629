/*
 * A one-argument function object that ignores its argument and returns null.
 */
package app.dashboard.viewholders

class NullLambdaOne : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? = null
}
