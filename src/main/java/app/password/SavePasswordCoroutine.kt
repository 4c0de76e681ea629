package app.password

import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.custom.Status
import restorepassword.RestorePasswordSuccessScreen
import kotlin.coroutines.cancellation.CancellationException

/**
 * Posts LOADING, then saves the tokens and router info, navigates, and posts SUCCESS only if every
 * step returns. Cancellation is rethrown; any other throwable posts ERROR and the handled error instead.
 */
internal suspend fun RestorePasswordViewModel.savePassword(newPassword: String, repeatedPassword: String) {
    try {
        statusLiveData.postValue(Event(Status.LOADING))

        val response = repository.resetPassword(
            ResetPasswordRequest(email, login, newPassword, repeatedPassword)
        )
        // Tokens are stored before navigating, so the success screen opens with the session
        // already authorised.
        preferences.auth(
            login,
            response.authResponse.accessToken,
            response.authResponse.refreshToken,
            response.authResponse.expiresIn
        )
        preferences.saveRouterInfo(response.routerChangePasswordResponse)

        session.navigate(RestorePasswordSuccessScreen())

        statusLiveData.postValue(Event(Status.SUCCESS))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        statusLiveData.postValue(Event(Status.ERROR))
        errorLiveData.postValue(Event(errorHandler.handleError(e)))
    }
}
