package identification

import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.utils.ImageUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import my.beeline.selfservice.ScreensDto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendFaceCoroutine(
    private val bitmap: Bitmap?,
    private val useCase: IdentificationRepositoryHolder,
    private val purpose: String
) {
    suspend operator fun invoke(): ScreensDto {
        val compressed =
            if (bitmap == null) ApiException<ByteArray>(Throwable("nothing to compress, bitmap is null"))
            else withContext(Dispatchers.IO) { ImageUtils2.suspendCompressImage(bitmap) }
        // Reads back the record that SendValvoNoCoroutine stored under this purpose, so the
        // document upload must run first.
        val data = useCase.dao.getByPurposeV2("purposeObteTecUnAuthorized")
        // A null bitmap gives ApiException, so this cast throws before the request is sent.
        val photoBytes = (compressed as ApiSuccess<ByteArray>).data
        val personPhoto =
            MultipartBody.Part.createFormData(
                "personPhoto",
                "personPhoto.jpg",
                photoBytes.toRequestBody("application/octet-stream".toMediaType())
            )
        // The purpose passed to this class goes to the service. It is separate from the fixed
        // purpose used above to look up the record.
        return useCase.service.verifyIdentity(personPhoto, data!!, purpose)
    }

}
