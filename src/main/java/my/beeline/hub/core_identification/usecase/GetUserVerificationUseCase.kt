/*
 * Reads the stored identity record with the "purposeObteTecUnAuthorized" purpose on the IO
 * dispatcher, returning the DAO's nullable result unchanged.
 */
package my.beeline.hub.core_identification.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao

class GetUserVerificationUseCase(
    private val idDataDao: IdDataDao
) {

    suspend operator fun invoke(): IdData? = withContext(Dispatchers.IO) {
        idDataDao.getByPurposeV2("purposeObteTecUnAuthorized")
    }

}
