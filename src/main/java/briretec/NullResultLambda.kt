/*
 * Ignores its one argument and returns null; instance is shared.
 */
package briretec

internal class NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val instance = NullResultLambda()
    }
}
