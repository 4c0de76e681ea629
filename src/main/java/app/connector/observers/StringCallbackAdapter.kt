package app.connector.observers

import app.auth.error.AuthError

/**
 * Forwards a string to the target: wrapped in AuthError.WebError for kind 0,
 * unchanged for any other kind.
 */
class StringCallbackAdapter(
    private val kind: Int,
    private val target: ((Any?) -> Unit)
) : (String) -> Unit {
    
    /**
     * Kind 0 wraps the string in AuthError.WebError; every other kind forwards the raw string.
     */
    override fun invoke(value: String) {
        when (kind) {
            0 -> target.invoke(AuthError.WebError(value))
            else -> target.invoke(value)
        }
    }
}
