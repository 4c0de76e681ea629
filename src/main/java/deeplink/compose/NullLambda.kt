/*
 * A shared function that takes no arguments and always returns null.
 */
package deeplink.compose

class NullLambda : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        val instance = NullLambda()
    }
}
