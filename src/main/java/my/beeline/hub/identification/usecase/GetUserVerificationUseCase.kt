/*
 * Reads the id data stored under a fixed purpose key, running the DAO query on the IO dispatcher.
 */
package my.beeline.hub.identification.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.selfservice.data.IdDataDao

class GetUserVerificationUseCase (val idDataDao: IdDataDao) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        idDataDao.getByPurposeV2("purposeObteTecUnAuthorized")
    }
}
