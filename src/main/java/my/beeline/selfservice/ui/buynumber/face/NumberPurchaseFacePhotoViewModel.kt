/*
 * Turns a Base64 face photo, optionally prefixed with a JPEG data URI, into a Bitmap and sends it
 * through the number-purchase use case, either as an uploaded selfie or as a face check against a
 * document value. Both flows decode on the calling thread, run the network call on the IO
 * scheduler, and post loading, then message-screen or error results into one shared LiveData. Only
 * the selfie upload logs an analytics event.
 */
package my.beeline.selfservice.ui.buynumber.face

import app.analytics3.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class NumberPurchaseFacePhotoViewModel(private val numbersInteractor: NumberPurchaseUseCase, private val selfServicesAnalytics: AnalyticsTracker) : BaseViewModel() {
    /**
     * Shared by both flows, so observers see results of whichever call finished last.
     */
    private val faceResult: MutableLiveData<Result<MessageScreen>> = MutableLiveData<Result<MessageScreen>>()

    fun faceResult(): MutableLiveData<Result<MessageScreen>> = faceResult

    fun sendFaceImage(encodedImage: String?) {
        // A null image returns silently without posting any state.
        var encodedImage: String = encodedImage ?: return
        AppLogger.d(("decodeImage length " + encodedImage.length))
        // Strip the data URI prefix, keeping only the Base64 payload
        if (encodedImage.startsWith("data:image/jpg;base64,")) {
            // The comma sits at index 21, so substring(22) drops exactly the 22-character prefix;
            // other data URI types are left untouched.
            encodedImage = encodedImage.substring("data:image/jpg;base64,".indexOf(",") + 1)
        }
        val decoded: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
        // decodeByteArray yields null for bytes that are not an image, including an empty string,
        // and the method then returns without posting anything.
        val decodedBitmap: Bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size) ?: return
        val event: AnalyticsTracker.AnalyticsEvent = AnalyticsTracker.AnalyticsEvent("selfieScanned", process = "buy number")
        // With no observeOn, the callbacks run on an IO thread, which is why results go through
        // postValue.
        disposable.add((Single.fromCallable { decodedBitmap }
                .flatMap { bitmap -> numbersInteractor.uploadSelfieScanned(bitmap) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setFaceResult(Result.loading()) }
                .subscribe(
                        { response ->
                            setFaceResult(Result.messageScreen(response))
                            // The same event object is filled in and logged once, on success or on
                            // failure.
                            event.title = response.title
                            selfServicesAnalytics.logEvent(event)
                        },
                        { throwable ->
                            setFaceResult(Result.error(throwable))
                            event.error = throwable as Exception
                            selfServicesAnalytics.logEvent(event)
                        }
                )))
    }

    fun setFaceResult(result: Result<MessageScreen>?) {
        if (result != null) {
            this.faceResult.postValue(result)
        }
    }

    /**
     * Posts to the same LiveData as setFaceResult, so the two are interchangeable.
     */
    fun setVerifyFaceResult(result: Result<MessageScreen>?) {
        if (result != null) {
            this.faceResult.postValue(result)
        }
    }

    fun verifyFace(encodedImage: String?, docValue: String?) {
        var encodedImage: String? = encodedImage
        // Unlike sendFaceImage, an empty image or document value is also rejected here.
        if (encodedImage == null || encodedImage.isEmpty() || docValue == null || docValue.isEmpty()) {
            return
        }
        AppLogger.d(("decodeImage length " + encodedImage.length))
        // Strip the data URI prefix, keeping only the Base64 payload
        if (encodedImage.startsWith("data:image/jpg;base64,")) {
            encodedImage = encodedImage.substring("data:image/jpg;base64,".indexOf(",") + 1)
        }
        val decoded: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
        val decodedBitmap: Bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size) ?: return
        // Posts the same loading state as the upload, but logs no analytics event.
        disposable.add(Single.fromCallable { decodedBitmap }
                .flatMap { bitmap -> numbersInteractor.verifyFace(bitmap, docValue) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setFaceResult(Result.loading()) }
                .subscribe(
                        { response -> setVerifyFaceResult(Result.messageScreen(response)) },
                        { throwable -> setVerifyFaceResult(Result.error(throwable)) }
                ))
    }
}
