package app.auth2

import app.onboarding.ClientPass
import kotlinx.coroutines.flow.Flow

/**
 * The auth server as the auth view model uses it: client-pass steps, tokens and the client check.
 */
interface AuthRemoteSource {
    suspend fun startClientPass(): ClientPass

    fun clientStatus(): Flow<ClientPass>

    fun observeOnboardingPass(passId: String): Flow<ClientPass>

    suspend fun setRegion(region: String): ClientPass

    suspend fun loadDeliveryCities(): List<String>

    suspend fun getTemporaryTokenPairs(passport: String)

    suspend fun updateAccount()

    suspend fun refreshToken()

    suspend fun requestShortToken(): ShortToken
}
