/*
 * Connects the identification interactor to the face fragment. The init block subscribes to the
 * interactor's output and turns each IdentificationEvent into a FacePhotoEvent on
 * facePhotoEventLiveData. verifyFace decodes the fragment's Base64 image into a Bitmap and passes
 * it on with the operation type. The interactor's later events come back through the same
 * subscription, and selfie success and failure are also reported to analytics.
 */
package my.beeline.selfservice.ui.face

import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import logging.AppLogger
import my.beeline.selfservice.domain.IdentificationInteractor
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.ui.BaseViewModel

class SelfServiceIdentificationBiometryViewModel(
    private val identificationInteractor: IdentificationInteractor,
    private val analytics: IdentificationAnalytics
) : BaseViewModel() {

    val facePhotoEventLiveData = MutableLiveData<FacePhotoEvent>()

    init {
        // The subscription is converted to an RxJava 3 disposable so it can be held in the base
        // class's disposable container.
        disposable.add(RxJavaBridge.toV3Disposable(
            identificationInteractor.output
                .subscribe(::handleIdentificationEvent, ::handleIdentificationError)
        ))
    }

    private fun handleIdentificationEvent(identificationEvent: IdentificationEvent) {
        when (identificationEvent) {
            is IdentificationEvent.Progress -> event(FacePhotoEvent.Progress(identificationEvent.inProgress))
            is IdentificationEvent.Error -> {
                event(FacePhotoEvent.Error(identificationEvent.message))
                analytics.failedSelfie()
            }
            is IdentificationEvent.ImageCompressed -> {
                // Only a verification-type image goes on to verifyFace. Any other type, for
                // example "TYPE_FACE", finishes with a Result that has no screen.
                if (identificationEvent.type == "TYPE_VERIFICATION_FACE") {
                    identificationInteractor.verifyFace()
                } else {
                    event(FacePhotoEvent.Result(null))
                }
            }
            is IdentificationEvent.Result -> {
                analytics.successSelfie()
                event(FacePhotoEvent.Result(identificationEvent.screen))
            }
            else -> Unit
        }
    }

    /**
     * Progress is turned off before the error is shown. A null localizedMessage reaches the
     * fragment, which then shows no dialog. Under the Rx contract, an error also ends the
     * subscription.
     */
    internal fun handleIdentificationError(throwable: Throwable) {
        event(FacePhotoEvent.Progress(false))
        event(FacePhotoEvent.Error(throwable.localizedMessage))
    }

    /**
     * A null event is ignored. Setting value directly requires the main thread.
     */
    fun event(facePhotoEvent: FacePhotoEvent?) {
        facePhotoEvent?.let { facePhotoEventLiveData.value = it }
    }

    fun setAction(action: String?) {
        if (action == null) return
        identificationInteractor.setIdentificationAction(action)
    }

    fun verifyFace(encodedImage: String?, action: String) {
        // Null or empty images return silently, with no progress or error event.
        if (encodedImage.isNullOrEmpty()) return

        AppLogger.log("decodeImage length=${encodedImage.length}")

        // Strip the data URI prefix, if present
        val imageData = if (encodedImage.startsWith("data:image/jpg;base64,")) {
            encodedImage.substring(encodedImage.indexOf(",") + 1)
        } else {
            encodedImage
        }

        val decodedBytes = Base64.decode(imageData, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        // decodeByteArray returns null when the bytes are not a decodable image, and then nothing
        // is sent to the interactor.
        decodedBitmap?.let { bitmap ->
            identificationInteractor.setFacePhoto(bitmap, action)
        }
    }
}
