package my.beeline.hub.feature.messenger.domain

import my.beeline.hub.feature.messenger.data.XmppManager

class UnBlockUserUseCase(private val xmppManager: XmppManager) {
    sealed interface Result {
        data object Success : Result
        data class Error(val messege: String? = null) : Result
    }

    /**
     * A false result and any thrown exception become Error, as in BlockUserUseCase.
     */
    suspend fun execute(jid: String): Result {
        return try {
            if (xmppManager.unblockUser(jid)) Result.Success else Result.Error()
        } catch (e: Exception) {
            Result.Error(e.message)
        }
    }
}
