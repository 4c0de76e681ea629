package my.beeline.selfservice.ui.face

import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.IdentificationUseCase
import logging.AppLogger
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.ui.BaseViewModel
import app.analytics8.Event

class SelfServiceIdentificationBiometryViewModel(
    private val identificationInteractor: IdentificationUseCase,
    private val analytics: IdentificationAnalytics
) : BaseViewModel() {

    val facePhotoEventLiveData = MutableLiveData<FacePhotoEvent>()

    /**
     * Subscribes once for the view model's lifetime; the subscription is held in the base class's
     * disposable.
     */
    init {
        disposable.add(
            identificationInteractor.events
                .subscribe(::handleIdentificationEvent, ::handleIdentificationError)
        )
    }

    private fun handleIdentificationEvent(identificationEvent: IdentificationEvent) {
        when (identificationEvent) {
            is IdentificationEvent.Progress -> event(FacePhotoEvent.Progress(identificationEvent.inProgress))
            is IdentificationEvent.Error -> {
                event(FacePhotoEvent.Error(identificationEvent.message))
                analytics.screenNavigator.track(Event("verify_selfie_fail", emptyMap()))
            }
            is IdentificationEvent.ImageCompressed -> {
                // Only verification sends a request here; any other type finishes with a null
                // screen.
                if (identificationEvent.type == "TYPE_VERIFICATION_FACE") {
                    // Progress is pushed back through the same event stream, so it reaches this
                    // handler again and the UI shows it.
                    identificationInteractor.events.onNext(IdentificationEvent.Progress(true))
                    val phoneNumberString: String = identificationInteractor.preferences.phoneNumber
                    identificationInteractor.disposables.add(
                        identificationInteractor.api.verifyFace(
                            phoneNumberString,
                            IdentificationUseCase.createImagePart(identificationInteractor.cropImageFile!!, "personPhoto"),
                            identificationInteractor.createTextPart(identificationInteractor.eventName),
                            identificationInteractor.createTextPart(identificationInteractor.lastImageName)
                        )
                            .subscribe(
                                identificationInteractor::onVerifySuccess,
                                identificationInteractor::onVerifyError
                            )
                    )
                } else {
                    event(FacePhotoEvent.Result(null))
                }
            }
            is IdentificationEvent.Result -> {
                analytics.screenNavigator.track(Event("verify_selfie_success", emptyMap()))
                event(FacePhotoEvent.Result(identificationEvent.screen))
            }
            else -> Unit
        }
    }

    /**
     * A stream error ends the subscription, so later identification events are no longer handled.
     */
    internal fun handleIdentificationError(throwable: Throwable) {
        event(FacePhotoEvent.Progress(false))
        event(FacePhotoEvent.Error(throwable.localizedMessage))
    }

    /**
     * Null is ignored so callers can pass optional events without clearing the last value.
     */
    fun event(facePhotoEvent: FacePhotoEvent?) {
        facePhotoEvent?.let { facePhotoEventLiveData.value = it }
    }

    fun setAction(action: String?) {
        if (action == null) return
        identificationInteractor.eventName = action
    }

    fun verifyFace(encodedImage: String?, action: String) {
        // Null or empty input is ignored, so no progress event is emitted.
        if (encodedImage.isNullOrEmpty()) return

        AppLogger.log("decodeImage length=${encodedImage.length}")

        // Strip the data URI prefix, if present
        val imageData = if (encodedImage.startsWith("data:image/jpg;base64,")) {
            encodedImage.substring(encodedImage.indexOf(",") + 1)
        } else {
            encodedImage
        }

        // Invalid Base64 throws IllegalArgumentException here.
        val decodedBytes = Base64.decode(imageData, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        // If the bytes are not a decodable image, nothing is sent and progress is never shown.
        decodedBitmap?.let { bitmap ->
            identificationInteractor.events.onNext(IdentificationEvent.Progress(true))

            // The image is always stored under "TYPE_FACE", whatever the action; a null file ends
            // the flow after progress was already shown.
            val file = identificationInteractor.imageStorage.save("TYPE_FACE", bitmap)
            file?.let { uploadFile ->
                identificationInteractor.uploadDocumentImage(uploadFile.absolutePath, action)
            }
        }
    }
}
