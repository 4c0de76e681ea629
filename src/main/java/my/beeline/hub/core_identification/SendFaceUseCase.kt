/*
 * Compresses a face bitmap on the IO dispatcher, wraps the bytes as a multipart "personPhoto" part
 * and sends it to the repository with the stored identification record. That record is only there
 * after SendValvoNoUseCase has finished an upload, so that use case must run first; if no record
 * is found, the !! throws a NullPointerException.
 */
package my.beeline.hub.core_identification

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.utils.ImageUtils2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdDataDao
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendFaceUseCase(private val repo: IdentificationRepo, private val idDataDao: IdDataDao) {

	suspend operator fun invoke(photo: Bitmap?, action: String): ScreensDto = withContext(Dispatchers.IO) {

		val compressResult = ImageUtils2.suspendCompressImage(photo)
		// This key must match the purpose that SendValvoNoUseCase writes.
		val idData = idDataDao.getByPurposeV2("purposeObteTecUnAuthorized")
		// Any compression result other than ApiSuccess makes this cast throw ClassCastException.
		val file = (compressResult as ApiSuccess<ByteArray>).data
		val requestFile = file.toRequestBody("application/octet-stream".toMediaType())
		val multipartBody = MultipartBody.Part.createFormData("personPhoto", "personPhoto.jpg", requestFile)
		return@withContext repo.sendFacePhoto(
			personPhoto = multipartBody,
			idData = idData!!,
			action = action
		)
	}

}
