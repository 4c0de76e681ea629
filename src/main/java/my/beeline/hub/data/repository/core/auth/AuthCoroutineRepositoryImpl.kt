/*
 * Logs the user out through the coroutine API using the stored phone number and refresh token.
 */
package my.beeline.hub.data.repository.core.auth

import com.google.gson.Gson
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.coredata.models.LogoutRequest
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import okhttp3.ResponseBody

class AuthCoroutineRepositoryImpl(
    private val api: CoroutinesAPI,
    private val preferences: Preferences,
) : BaseRepositoryImpl(Gson()), AuthCoroutineRepository {

    private val phoneNumber get() = preferences.phoneNumber

    private val refreshToken get() = preferences.refreshToken

    /**
     * Reads the phone number and refresh token from preferences at the moment of the call, and
     * turns any thrown failure into an error Resource through the base class instead of letting it
     * propagate.
     */
    override suspend fun logout(): Resource<ResponseBody> {
        return try {
            Resource.success(api.logout(phoneNumber, LogoutRequest(refreshToken)))
        } catch (e: Throwable) {
            getError(e)
        }
    }
}
