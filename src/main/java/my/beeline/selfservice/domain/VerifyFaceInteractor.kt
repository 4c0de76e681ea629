/*
 * Compresses a selfie bitmap and sends it as a multipart part named "photo" to verify the face for
 * the stored phone number. The final subscribeOn runs compression and the upload subscription on
 * the io scheduler.
 */
package my.beeline.selfservice.domain

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import my.beeline.selfservice.utils.ImageUtils2
import okhttp3.ResponseBody

class VerifyFaceInteractor(
    private val identificationRepository: IdentificationRepository,
    val preferences: Preferences
) : BaseInteractor() {

    /**
     * preferences.phoneNumber is read inside flatMap, after compression finishes, not when this
     * method is called.
     */
    fun verifyFaceV2(photo: Bitmap?, action: String): Single<ResponseBody> {
        return ImageUtils2.compressImage(photo)
            .flatMap { bData ->
                identificationRepository.verifyFaceV2(
                    account = preferences.phoneNumber,
                    selfie = getMultipartData(bData, "photo"),
                    action = action
                )
            }.subscribeOn(Schedulers.io())
    }

}
