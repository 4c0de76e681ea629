/*
 * Pass request outcome: idle, a completed token, or an error.
 */
package app.auth.viewmodel

sealed class PassResult {
    object Idle : PassResult()
    data class Complete(val token: String) : PassResult()
    data class OnError(val error: String, val methodCode: Int = 518) : PassResult()
}
