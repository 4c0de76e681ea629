/*
 * Wraps FlyCore.blockUser for a jid into a ConnectResult: Success when the call returns true,
 * Error without a message when it returns false, and Error with the exception message when it
 * throws.
 */
package messenger3

import com.talvotra.api.FlyCore

class ChatNotifier {

    suspend fun verify(jid: String): ConnectResult {
        return try {
            val success = FlyCore.blockUser(jid)
            if (success) {
                ConnectResult.Success
            } else {
                ConnectResult.Error()
            }
        } catch (e: Exception) {
            ConnectResult.Error(e.message)
        }
    }



    sealed interface ConnectResult {
        data object Success : ConnectResult
        data class Error(val messege: String? = null) : ConnectResult
    }
}
