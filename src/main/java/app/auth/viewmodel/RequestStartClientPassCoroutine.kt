package app.auth.viewmodel

import java.io.IOException

class RequestStartClientPassCoroutine {

    suspend fun AuthViewModel.invoke() {
        try {
            // The registration flag is cleared before the pass starts, so an earlier success does
            // not carry over.
            session.setRegistrationSucceeded(false)
            handleStatus(client.startClientPass())
        } catch (e: Throwable) {
            handleError(e as IOException, 511)
        }
    }
}
