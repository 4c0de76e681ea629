/*
 * Uploads an identity document's photos plus a face picture, then stores the input record so a
 * later step can look it up by purpose. invoke decodes each image held in IdData and fails early
 * when the images the document type needs did not decode. It then compresses the needed bitmaps on
 * the IO dispatcher into an ordered list, maps list positions to document and crop parts, and
 * sends them through the module's service. Only after the server call returns is the record tagged
 * with a fixed purpose and inserted through the module's dao.
 */
package identification

import app.mask.photoPart
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.utils.ImageUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import android.graphics.Bitmap
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData

/**
 * Holds the IdData to upload and the module whose service and dao it uses; each invoke changes
 * data.purpose on this same object.
 */
class SendValvoNoCoroutine(
    private val data: IdData,
    private val module: IdentificationModule
) {
    suspend operator fun invoke(): ScreensDto {
        AppLogger.log("DocsUploadLog: Original image is not null = ${data.originalImage != null}")
        val originalImage = ImageUtils2.decodeImage(data.originalImage)
        AppLogger.log("DocsUploadLog: Decode original image = $originalImage")
        AppLogger.log("DocsUploadLog: Original image front is not null = ${data.originalImageFront != null}")
        val originalImageFront = ImageUtils2.decodeImage(data.originalImageFront)
        AppLogger.log("DocsUploadLog: Decode originalImageFront = $originalImageFront")
        AppLogger.log("DocsUploadLog: Original image back is not null = ${data.originalImageBack != null}")
        val originalImageBack = ImageUtils2.decodeImage(data.originalImageBack)
        AppLogger.log("DocsUploadLog: Decode originalImageBack = $originalImageBack")
        // The face picture gets no decode check here; a null result makes compressPhoto throw a
        // cast error later.
        val facePicture = ImageUtils2.decodeImage(data.facePicture)

        // docType 3 is an ID document photographed on both sides; other types use a single image
        if (originalImageFront == null || originalImageBack == null) {
            // Only docType 3 needs both sides, so a missing side for any other type is ignored.
            if (data.docType == 3) {
                val errorMsg = "id photos decoding error"
                AppLogger.error("DocsUploadLog: $errorMsg")
                throw Throwable(errorMsg)
            }
        }

        // For docType 3 a missing single image is allowed, because the front and back images are
        // used instead.
        if (originalImage == null) {
            if (data.docType != 3) {
                val errorMsg = "passport photo decoding error"
                AppLogger.error("DocsUploadLog: $errorMsg")
                throw Throwable(errorMsg)
            }
        }

        //List of compressed photo in ORDER:
        // docPhotoFront
        // docPhotoBack
        // personPhoto
        val compressedPhotoFiles = mutableListOf<ByteArray>()

        if (data.docType != 3) {
            // The checks above make originalImage non-null on this branch, so compressPhoto
            // returns bytes unless compression itself fails.
            val compressedOriginalImage = originalImage.compressPhoto()
            AppLogger.log("DocsUploadLog: ${data.docType} Add compressed original photo file = $compressedOriginalImage")
            compressedPhotoFiles.add(compressedOriginalImage)
        } else {
            val compressedOriginalImageFront = originalImageFront.compressPhoto()
            AppLogger.log("DocsUploadLog: ${data.docType} Add compressed front photo file = $compressedOriginalImageFront")
            compressedPhotoFiles.add(compressedOriginalImageFront)

            val compressedOriginalImageBack = originalImageBack.compressPhoto()
            AppLogger.log("DocsUploadLog: ${data.docType} Add compressed back photo file = $compressedOriginalImageBack")
            compressedPhotoFiles.add(compressedOriginalImageBack)
        }

        // The face picture is always added last, so its index is 1 for single-image documents and
        // 2 for docType 3.
        val compressedFacePicture = facePicture.compressPhoto()
        compressedPhotoFiles.add(compressedFacePicture)

        AppLogger.log("DocsUploadLog: compressedPhotoFiles size:" + compressedPhotoFiles.size)


        var compressedImageFront: ByteArray? = null
        var compressedImageBack: ByteArray? = null
        val compressedImage: ByteArray = compressedPhotoFiles[0]
        AppLogger.log("DocsUploadLog:CompressedPhotoFiles: compressedImageFront = $compressedImage")

        val compressedCropPhoto: ByteArray
        // Example: docType 3 gives [front, back, face] and reads indices 0, 1, 2; any other type
        // gives [image, face] and reads 0 and 1.
        if (data.docType == 3) {
            compressedImageFront = compressedImage

            compressedImageBack = compressedPhotoFiles[1]
            AppLogger.log("DocsUploadLog:CompressedPhotoFiles: compressedImageBack = $compressedImageBack")
            compressedCropPhoto = compressedPhotoFiles[2]
        } else {
            compressedImageFront = compressedImage
            compressedCropPhoto = compressedPhotoFiles[1]
        }

        val docPhoto = photoPart("docPhoto", compressedImageFront)
        // The back part stays null for single-image documents, and that null is passed straight to
        // submitIdentity.
        val docPhotoBack = compressedImageBack?.let {
            photoPart("docPhotoBack", it)
        }
        val cropPhoto = photoPart("cropPhoto", compressedCropPhoto)

        // If this call throws, the insert below never runs and no record is stored.
        val compressedResult = module.service.submitIdentity(docPhoto, docPhotoBack, cropPhoto, data)

        // This overwrites purpose on the caller's IdData before saving, so the stored row carries
        // this fixed purpose value.
        data.purpose = "purposeObteTecUnAuthorized"
        module.dao.insert(data)
        AppLogger.log("DocsUploadLog:CompressedPhotoFiles upload result $compressedResult")

        return compressedResult
    }

    /**
     * Compression runs on Dispatchers.IO through withContext, keeping the image encoding off the
     * calling dispatcher.
     */
    private suspend inline fun Bitmap?.compressPhoto(): ByteArray {
        val compressed =
            if (this == null) ApiException<ByteArray>(Throwable("nothing to compress, bitmap is null"))
            else withContext(Dispatchers.IO) { ImageUtils2.suspendCompressImage(this@compressPhoto) }
        // A null bitmap yields ApiException, so this cast throws instead of returning bytes. The
        // same happens if compressImage returns a failure.
        return (compressed as ApiSuccess<ByteArray>).data
    }
}
