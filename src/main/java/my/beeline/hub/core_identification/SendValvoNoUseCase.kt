/*
 * Decodes the images held in an identification record, compresses them, and uploads them with the
 * record in one document request. It then saves the record under the purpose that SendFaceUseCase
 * reads. When docType is 3, a front and a back document image are sent. For every other docType,
 * one document image is sent. The face crop is sent in both cases. If a needed image fails to
 * decode, a Throwable is thrown before anything is uploaded.
 */
package my.beeline.hub.core_identification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.utils.ImageUtils2
import my.beeline.hub.core_identification.utils.getMultipartData
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import timber.log.Timber

class SendValvoNoUseCase(private val repo: IdentificationRepo, private val idDataDao: IdDataDao) {

	suspend fun execute(idData: IdData): ScreensDto = withContext(Dispatchers.IO) {
		Timber.d("DocsUploadLog: Original image is not null = ${idData.originalImage != null}")
		val originalImage = ImageUtils2.decodeImage(idData.originalImage)
		Timber.d("DocsUploadLog: Decode original image = $originalImage")
		Timber.d("DocsUploadLog: Original image front is not null = ${idData.originalImageFront != null}")
		val originalImageFront = ImageUtils2.decodeImage(idData.originalImageFront)
		Timber.d("DocsUploadLog: Decode originalImageFront = $originalImageFront")
		Timber.d("DocsUploadLog: Original image back is not null = ${idData.originalImageBack != null}")
		val originalImageBack = ImageUtils2.decodeImage(idData.originalImageBack)
		Timber.d("DocsUploadLog: Decode originalImageBack = $originalImageBack")
		val facePicture = ImageUtils2.decodeImage(idData.facePicture)

		// Infix or binds tighter than &&, so this reads as (front missing or back missing) and
		// docType 3. For example, docType 3 with a null back image throws here, but docType 1 with
		// both null moves on to the single-image check.
		if ((originalImageFront == null) or (originalImageBack == null) && idData.docType == 3) {
			Timber.e("DocsUploadLog: id photos decoding error")
			throw Throwable("id photos decoding error")
		} else if (originalImage == null && idData.docType != 3) {
			Timber.e("DocsUploadLog: passport photo decoding error")
			throw Throwable("passport photo decoding error")
		}

		// Files are added in a fixed order, document images first and face last, because the code
		// below picks them out by index.
		val compressedPhotoFiles = ArrayList<ByteArray>()
		if (idData.docType != 3) {
			val compressedOriginalPhotoFile = (ImageUtils2.suspendCompressImage(originalImage) as ApiSuccess<ByteArray>).data
			compressedPhotoFiles.add(compressedOriginalPhotoFile)
			Timber.d("DocsUploadLog: ${idData.docType} Add compressed original photo file = $compressedOriginalPhotoFile")
		}
		if (idData.docType == 3) {
			val compressedFrontPhotoFile = (ImageUtils2.suspendCompressImage(originalImageFront) as ApiSuccess<ByteArray>).data
			compressedPhotoFiles.add(compressedFrontPhotoFile)
			Timber.d("DocsUploadLog: ${idData.docType} Add compressed front photo file = $compressedFrontPhotoFile")
		}
		if (idData.docType == 3) {
			val compressedBackPhotoFile = (ImageUtils2.suspendCompressImage(originalImageBack) as ApiSuccess<ByteArray>).data
			compressedPhotoFiles.add(compressedBackPhotoFile)
			Timber.d("DocsUploadLog: ${idData.docType} Add compressed back photo file = $compressedBackPhotoFile")
		}
		val compressedFacePhotoFile = (ImageUtils2.suspendCompressImage(facePicture) as ApiSuccess<ByteArray>).data
		compressedPhotoFiles.add(compressedFacePhotoFile)

		Timber.d("DocsUploadLog: compressedPhotoFiles size:${compressedPhotoFiles.size}")
		// For docType 3 the list is [front, back, face], with the face at 2. For docType 1 it is
		// [doc, face], with the face at 1. Index 0 is always a document image.
		val compressedImageFront = compressedPhotoFiles[0]
		Timber.d("DocsUploadLog:CompressedPhotoFiles: compressedImageFront = $compressedImageFront")
		var compressedImageBack: ByteArray? = null
		var compressedImageFace: ByteArray
		if (idData.docType == 3) {
			compressedImageBack = compressedPhotoFiles[1]
			Timber.d("DocsUploadLog:CompressedPhotoFiles: compressedImageBack = $compressedImageBack")
			compressedImageFace = compressedPhotoFiles[2]
		} else {
			compressedImageFace = compressedPhotoFiles[1]
		}

		val compressedImageFrontMultipart = getMultipartData(compressedImageFront, "docPhoto")
		// The back part stays null unless docType is 3, so no back photo is sent for other types.
		val compressedImageBackMultipart = if (compressedImageBack != null) getMultipartData(compressedImageBack, "docPhotoBack") else null
		val compressedImageFaceMultipart = getMultipartData(compressedImageFace, "cropPhoto")

		val result = repo.sendDocFile(compressedImageFrontMultipart, compressedImageBackMultipart, compressedImageFaceMultipart, idData)
		// The record is saved only after sendDocFile returns. If the upload throws,
		// SendFaceUseCase finds nothing under this purpose.
		idData.purpose = "purposeObteTecUnAuthorized"
		idDataDao.insert(idData)
		Timber.d("DocsUploadLog:CompressedPhotoFiles upload result $result")
		return@withContext result
	}

}
