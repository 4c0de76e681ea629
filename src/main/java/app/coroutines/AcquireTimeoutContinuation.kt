/*
 * Suspends on acquirer.acquire() and stores its result in the shared holder, which the caller
 * reads once run returns.
 */
package app.coroutines

import kotlin.jvm.internal.Ref

internal class AcquireTimeoutContinuation(
    private val resultHolder: Ref.ObjectRef<AddAccountClickListener>,
    private val acquirer: HelperService
) {
    suspend fun run() {
        resultHolder.element = acquirer.acquire()
    }
}
