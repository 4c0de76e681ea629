/*
 * Logs in using the stored identity document with face as the password type, then saves the
 * returned tokens locally under the number-purchase operation type. It reads the same stored
 * record as the face scan, so that record must exist before execute runs. Tokens are stored only
 * after the repo call returns.
 */
package my.beeline.hub.core_identification.self_service.usecase

import my.beeline.hub.core_identification.IdentificationRepo
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.LoginToBuyNumber
import kotlin.coroutines.cancellation.CancellationException

class GetAuthTokenUseCase(
    private val identificationRepo: IdentificationRepo,
    private val idDataDao: IdDataDao,
    private val authDao: AuthDao
) {

    suspend fun execute(action: String): LoginResult {

        return try {
            val idData = idDataDao.getByPurposeV2("purposeBuyNumber")!!
            // Prefers the IIN, then the document number; if both are null, the login is sent with
            // an empty value instead of failing here.
            val iin = idData.iin ?: idData.docNumber ?: ""

            val body = LoginToBuyNumber(
                docValue = iin,
                passwordType = "face",
                action = action
            )


            val res = identificationRepo.loginProcess(body)
            val authEntity = AuthEntity(
                operationType = "operation_number_purchase",
                accessToken = res.accessToken,
                refreshToken = res.refreshToken,
                accessTokenExpiresIn = res.expiresIn,
                refreshTokenExpiresIn = res.refreshExpiresIn
            )
            // The insert runs before Success is returned, so a DAO failure yields Error even
            // though the login itself went through.
            authDao.insertSuspend(authEntity)
            LoginResult.Success(res)
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a login
            // failure.
            throw ex
        } catch (ex: Exception) {
            // Any other Exception becomes Error carrying only its possibly null
            // message.
            LoginResult.Error(ex.message)
        }
    }

    companion object

    sealed interface LoginResult {
        /**
         * Success carries the repo's response as returned, not the AuthEntity built from it.
         */
        data class Success(val authEntity: AuthResponseV2) : LoginResult
        data class Error(val message: String?) : LoginResult
    }
}
