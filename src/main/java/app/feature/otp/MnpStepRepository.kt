/*
 * Logs in with the portation phone number and the OTP, and on success stores the returned tokens
 * and the portation data locally. Each login response type maps to a Result: success carries no
 * message, a Failure becomes "code: message", and a Failure2 takes its error's message, which may
 * be null.
 */
package app.feature.otp

import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import app.esim.portation.AuthApi
import app.money.Failure
import app.money.Failure2
import app.money.Success
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.data.PortationData

class MnpStepRepository(private val api: AuthApi,
                        private val portationDao: PortationDao,
                        private val authDao: AuthDao) {
    /**
     * The defaults describe a failed outcome with an empty message.
     */
    data class Result(val success: Boolean = false, val message: String? = "")

    suspend fun verifyPhoneNumber(portationData: PortationData,otpCode: String): Result {
        var result = Result()
        when(val response = api.login(MobileAuthRequestBody(portationData.phoneNumber, otpCode))){
            is Success -> {
                val authResponse = response.value
                // The auth entry is saved under a fixed operation key before the portation data,
                // so if this insert throws, the portation row is not written and no success is
                // returned.
                authDao.insertSuspend(
                    AuthEntity(
                        "operation_mnp",
                        authResponse.accessToken,
                        authResponse.refreshToken,
                        authResponse.expiresIn,
                        authResponse.refreshExpiresIn
                    )
                )
                portationDao.insertSuspend(portationData)
                result = Result(success = true)
            }

            is Failure -> result = Result(message = "${response.code}: ${response.message}")
            is Failure2 -> result = Result(message = response.error.message)
        }
        return result
    }
}
