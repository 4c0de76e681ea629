/*
 * Sends a compressed face photo to the identification repo, together with the stored identity data
 * for the number-purchase purpose, and wraps the server-driven screen it returns in a result.
 * execute runs its steps in order: compress the photo, load the stored record, build the multipart
 * part, then call the repo. A failure at any step ends the chain with Error.
 */
package my.beeline.hub.core_identification.self_service.usecase

import android.graphics.Bitmap
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.utils.ImageUtils2
import my.beeline.hub.core_identification.IdentificationRepo
import my.beeline.hub.core_identification.utils.getMultipartData
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.IdDataDao
import kotlin.coroutines.cancellation.CancellationException

class FaceScanUseCase(
    private val repo: IdentificationRepo,
    private val idDataDao: IdDataDao
) {

    /**
     * Any Exception from compression, the DAO or the repo, except coroutine cancellation, is
     * returned as Error instead of thrown.
     */
    suspend fun execute(photo: Bitmap?, action: String): FaceScanResult {
        return try {

            val bmp = photo
            val compressed = ImageUtils2.suspendCompressImage(bmp)

            // The !! turns a missing stored record into a NullPointerException, so with no stored
            // data the call returns Error before the repo is reached.
            val idData = idDataDao.getByPurposeV2("purposeBuyNumber")!!
            // The unchecked cast expects a successful compression; any other result type throws
            // ClassCastException, which the catch below turns into Error.
            val data: ByteArray = (compressed as ApiSuccess<ByteArray>).data
            val personPhoto = getMultipartData(data, "personPhoto")
            // Falls back to Kazakhstan when the stored document has no country
            val countryCode = idData.countryCode ?: "KAZ"


            val res = repo.simplifySendFacePhoto(
                country = countryCode,
                action = action,
                personPhoto = personPhoto,
                idData = idData
            )
            FaceScanResult.Success(res)
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as a
            // failed scan.
            throw ex
        } catch (ex: Exception) {
            FaceScanResult.Error(ex)
        }
    }

    sealed interface FaceScanResult {
        data class Success(val sdd: ServerDrivenDesignDto) : FaceScanResult
        data class Error(val throwable: Throwable) : FaceScanResult
    }
}
