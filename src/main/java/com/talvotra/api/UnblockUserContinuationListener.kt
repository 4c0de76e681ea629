/*
 * Bridges an unblock request to a coroutine. Success records the unblock in the map and the roster
 * and resumes with true, while failure cancels the continuation with the server message as its
 * cause.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyExtensions
import com.zalderio.xmpp.StanzaResponseListener
import com.talvotra.FlyDatabaseManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class UnblockUserContinuationListener(
    private val jidToUnblock: String,
    private val data: HashMap<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) :
    StanzaResponseListener {
    override fun onSuccess(resultData: Any?) {
        val title = jidToUnblock + " UnBlocked"
        FlyExtensions.addMessage(data, title)
        FlyExtensions.addData(data, this.jidToUnblock)
        FlyDatabaseManager.ROSTER.updateUserThatIBlockedOrUnblocked(jidToUnblock, false)
        // Resume comes last, so the suspended caller already sees the updated roster.
        continuation.resume(true)
    }

    override fun onFailure(message: String) {
        continuation.cancel(Throwable(message))
    }
}
