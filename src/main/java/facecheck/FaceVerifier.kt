/*
 * Verifies a face photo by compressing the bitmap, loading stored IdData by a fixed purpose key,
 * and uploading the bytes as a multipart part to IdentificationService.saveSelection together with
 * that IdData. The reply becomes a sealed VerifyResult: Success keeps the IdData, FaceError keeps
 * the server reply, and Error keeps the caught exception.
 */
package facecheck

import android.graphics.Bitmap
import identification.IdentificationService
import my.beeline.hub.core.common.utils.ImageUtils2
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import app.mask.photoPart
import kotlin.coroutines.cancellation.CancellationException

internal class FaceVerifier(
    private val service: IdentificationService,
    private val idDataDao: IdDataDao,
) {

    /**
     * Throws only on coroutine cancellation; every other exception, including the DAO lookup and
     * the network call, becomes an Error result.
     */
    suspend fun verifyFace(bitmap: Bitmap?, cableByLkName: String): VerifyResult {
        return try {
            val compressed = ImageUtils2.suspendCompressImage(bitmap)
            val idData = idDataDao.getByPurposeV2("purposeObteTecUnAuthorized")!!
            // A failed compression makes this cast throw, which ends up as an Error result.
            val byteArray = (compressed as ApiSuccess<ByteArray>).data
            val photoMultipart = photoPart("personPhoto", byteArray)
            val response = service.saveSelection(
                idData.countryCode ?: "KAZ",
                cableByLkName,
                photoMultipart,
                idData,
            )
            // Only a pageType equal to "REQUEST" counts as success; any other value returns the
            // whole reply as FaceError.
            if (response.pageType != "REQUEST") {
                return VerifyResult.FaceError(response)
            } else {
                return VerifyResult.Success(idData)
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught ahead of the
            // generic branch to keep cancellation from turning into an Error result.
            throw e
        } catch (e: Exception) {
            return VerifyResult.Error(e)
        }
    }

    sealed interface VerifyResult {
        data class Error(val throwable: Exception) : VerifyResult
        data class FaceError(val serverDrivenDesignDto: ServerDrivenDesignDto) : VerifyResult
        data class Success(val idData: IdData) : VerifyResult
    }

}
