/*
 * Decodes a base64 selfie into a bitmap and sends it through MnpDependencies.sendSelfie. It
 * publishes loading, message-screen or error states in faceResult, which the fragment observes.
 */
package my.beeline.selfservice.ui.mnp.face

import logging.AppLogger
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.MnpDependencies
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class MNPFacePhotoViewModel(private val mnpInteractor: MnpDependencies) : BaseViewModel() {

    private val faceResult = MutableLiveData<Result<MessageScreen>>()

    fun faceResult() = faceResult

    fun sendFaceImage(encodedImage: String?) {
        // Null or empty input returns without posting any state.
        if (encodedImage.isNullOrEmpty()) return
        AppLogger.i("decodeImage length=${encodedImage.length}")
        // Strip the data-URI prefix, if present, before decoding
        val cleanImage = if (encodedImage.startsWith("data:image/jpg;base64,"))
            // The comma sits at index 21 of the 22-character prefix, so the substring starts at
            // index 22, right after it.
            encodedImage.substring("data:image/jpg;base64,".indexOf(",") + 1)
        else
            encodedImage
        val imageBytes = Base64.decode(cleanImage, Base64.DEFAULT)
        val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        disposable.add(
            mnpInteractor.sendSelfie(image)
                .doOnSubscribe {
                    setFaceResult(Result.loading())
                }
                .subscribe(
                    { setFaceResult(Result.messageScreen(it)) },
                    { setFaceResult(Result.error(it)) }
                )
        )
    }

    fun setFaceResult(result: Result<MessageScreen>?) {
        // postValue allows calls from any thread. A null result posts nothing and leaves the last
        // value in place.
        result?.let { faceResult.postValue(it) }
    }
}
