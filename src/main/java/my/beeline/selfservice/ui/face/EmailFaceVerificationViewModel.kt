/*
 * Decodes a Base64 image string into a bitmap, uploads it with an action string through the
 * identification dependency, and publishes loading, success or error states. verifyFace drives the
 * whole path: it decodes the image, subscribes to the upload on the io scheduler, and maps each
 * outcome into verifyFaceResult. Observers read that state only through the read-only
 * verifyFaceResultFlow. Every update uses postValue, so states can be emitted from background
 * threads.
 */
package my.beeline.selfservice.ui.face

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.selfservice.flow.IdentificationDependencies

import io.reactivex.rxjava3.schedulers.Schedulers

import logging.AppLogger

import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class EmailFaceVerificationViewModel(
    private val verifyFaceInteractor: IdentificationDependencies
) : BaseViewModel(){

    fun verifyFace(encodedImage: String?, action: String){
        // Null or empty input returns without posting any state, so observers see no change.
        if(encodedImage.isNullOrEmpty()) return
        AppLogger.log("decodeImage")
        // strip the data URI prefix so only the Base64 payload is decoded
        val image = if(encodedImage.startsWith("data:image/jpg;base64,")) {
            // For "data:image/jpg;base64,AAAA" the comma sits at index 21, so substring(22) leaves
            // "AAAA"; any other string is decoded as it is.
            encodedImage.substring(encodedImage.indexOf(",") + 1)
        } else encodedImage
        val decodedByte: ByteArray = Base64.decode(image, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
        // decodeByteArray yields null when the bytes are not a decodable image; then nothing is
        // uploaded and no state is posted.
        if(decodedImage != null) {
            val disposable = verifyFaceInteractor.uploadFace(decodedImage, action)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mapLoading() }
                .subscribe(
                    { mapSuccess() },
                    { mapError(it) }
                )
            // The subscription goes into the inherited disposable container so it is tracked
            // together with the view model's other work.
            this.disposable.add(disposable)
        }
    }

    internal fun mapSuccess() {
        verifyFaceResult.postValue(Result.success(Unit))
    }

    internal fun mapError(throwable: Throwable) {
        verifyFaceResult.postValue(Result.error(throwable))
    }

    private fun mapLoading() {
        verifyFaceResult.postValue(Result.loading())
    }

    private val verifyFaceResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    val verifyFaceResultFlow: LiveData<Result<Unit>> = verifyFaceResult
}
