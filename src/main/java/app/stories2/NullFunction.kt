/*
 * A function that returns null for any argument, shared through one companion instance.
 */
package app.stories2

class NullFunction: Function1<Any?, Any?> {
    companion object {
        val instance = NullFunction()
    }
    override fun invoke(item: Any?): Any? {
        return null
    }
}
