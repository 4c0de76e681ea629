/*
 * Like NullLambdaOne, it takes any argument and always returns null.
 */
package app.dashboard.viewholders

class NullLambdaTwo : (Any?) -> Any? {
    override fun invoke(p1: Any?): Nothing? = null
}
