/*
 * Blocks a user by jid through the XMPP manager and reports the outcome as a Result instead of
 * letting exceptions reach the caller.
 */
package my.beeline.hub.feature.messenger.domain

import my.beeline.hub.feature.messenger.data.XmppManager

class BlockUserUseCase(private val xmppManager: XmppManager) {
    sealed interface Result {
        data object Success : Result
        data class Error(val messege: String? = null) : Result
    }

    suspend fun execute(jid: String): Result {
        return try {
            when (xmppManager.blockUser(jid)) {
                true -> Result.Success
                // A false reply gives an Error with no message; only a thrown exception supplies
                // one.
                false -> Result.Error()
            }
        } catch (e: Exception) {
            Result.Error(e.message)
        }
    }
}
