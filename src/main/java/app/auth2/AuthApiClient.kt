/*
 * Wraps ApiGatewayService calls for an SMS-code sign-in and client-pass workflow, and keeps tokens
 * in TokenStorage under the keys "temp_access" and "access_token". Each throwing method runs its
 * remote call and rethrows any Throwable as the result of toServerError, so callers see one error
 * type. fetchUserInfo copies the workflow id and stage code into the mutable firstName and
 * lastName fields. revokeToken later sends firstName as the workflow id, so a user-info call has
 * to run before it. The two flows wrap the same calls as cold streams that do nothing until
 * collected.
 */
package app.auth2

import app.errors.toServerError
import app.grant.AuthorizationGrant
import app.mapping.toWorkflowStatus
import app.onboarding.AccessTokenResponse
import app.onboarding.AuthorizationCodeRequest
import app.onboarding.ClientPass
import app.onboarding.PhoneRequest
import app.onboarding.TokenExchangeRequest
import app.onboarding.WorkflowIdRequest
import app.storage.TokenStorage
import com.calsavo.forteid.data.network.utils.ForteIdServerError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network2.ApiGatewayService
import network2.NetworkConfig

class AuthApiClient(
    val tokenStorage: TokenStorage,
    val settingsStore: NetworkConfig,
    val remoteApi: ApiGatewayService
) : PayByBalanceCallback {
    /**
     * These hold customerWorkflowId and workflowStageCode from the last fetchUserInfo call; they
     * are plain vars with no synchronization between concurrent callers.
     */
    var firstName: String = ""
    var lastName: String = ""

    override suspend fun requestSmsCode(phoneNumber: String) = withContext(Dispatchers.IO) {
        remoteApi.authSmsCode(PhoneRequest(phoneNumber))
    }

    @Throws(ForteIdServerError::class)
    override suspend fun requestTempAccess(smsCode: String) {
        try {
            // Only the token write below is moved to Dispatchers.IO; this network call runs in the
            // caller's context.
            val oauthToken = remoteApi.oauthToken(
                AuthorizationCodeRequest(
                    AuthorizationGrant,
                    code = smsCode
                )
            )

            withContext(Dispatchers.IO) {
                tokenStorage.setValue("temp_access", oauthToken)
            }
        } catch (e: Throwable) {
            throw e.toServerError()
        }
    }

    @Throws(ForteIdServerError::class)
    override suspend fun fetchUserInfo(): ClientPass {
        try {
            val startClientPassResponse = remoteApi.startClientPass()
            return ClientPass(
                customerWorkflowId = startClientPassResponse.customerWorkflowId,
                workflowStageCode = startClientPassResponse.workflowStageCode,
                workflowStatus = toWorkflowStatus(startClientPassResponse.workflowStatusValue)
                ,
                workflowMessage = startClientPassResponse.workflowMessage
            ).also {
                // A null customerWorkflowId or workflowStageCode is stored as an empty string.
                firstName = it.customerWorkflowId ?: ""
                lastName = it.workflowStageCode ?: ""
            }
        } catch (e: Throwable) {
            throw e.toServerError()
        }
    }

    /**
     * The account response is emitted and then replaced by a fresh fetchUserInfo result; catch
     * sits upstream of map, so it covers only the account call, while fetchUserInfo converts its
     * own errors.
     */
    override fun observeRecords(workflowId: String) = flow {
        emit(remoteApi.account(WorkflowIdRequest(workflowId)))
    }.catch { throw it.toServerError() }
        .map { fetchUserInfo() }

    @Throws(ForteIdServerError::class)
    override suspend fun getStoredToken(): AccessTokenResponse  {
        try {
            // This reads "access_token", which this class deletes in updateProfile but never
            // writes.
            return remoteApi.oauthTokenExchange(
                TokenExchangeRequest(tokenStorage.getValue("access_token"))
            )

        } catch (e: Throwable) {
            throw e.toServerError()
        }
    }
    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            // Only the temporary token written by requestTempAccess is removed; "access_token" is
            // left in place.
            tokenStorage.delete("temp_access")
        }
    }

    override fun observeUserInfo() = flow {
        emit(fetchUserInfo())
    }.catch { throw it.toServerError() }
        .map { clientPass ->
            clientPass.also { firstName = it.customerWorkflowId ?: "" }
        }

    override suspend fun updateProfile() = withContext(Dispatchers.IO) {
        tokenStorage.delete("access_token")
    }

    @Throws(ForteIdServerError::class)
    override suspend fun revokeToken() {
        try {
            // The workflow id sent here is whatever customerWorkflowId the last fetchUserInfo or
            // observeUserInfo stored in firstName.
            remoteApi.account(WorkflowIdRequest(firstName))
        } catch (e: Throwable) {
            throw e.toServerError()
        }
    }
}
