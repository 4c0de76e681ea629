/*
 * Turns a scanned document map into an upload. It fills one reused IdData, saves identifiers to
 * preferences, decodes and compresses the document images, and sends them through mnpInteractor.
 * Progress and outcome reach the fragment only through docDataResult, as a loading, message-screen
 * or error Result posted from any thread.
 */
package my.beeline.selfservice.ui.mnp.valvono

import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.MnpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.utils.ImageUtils2

class MNPValvoNoViewModel(
    private val mnpInteractor: MnpDependencies,
    private val preferences: Preferences
) : BaseViewModel() {

    private val docDataResult = MutableLiveData<Result<MessageScreen>>()
    /**
     * One instance serves every call, so each scan overwrites the previous scan's data in place.
     */
    private val scannedIdData = IdData()

    fun docDataResult(): MutableLiveData<Result<MessageScreen>> = docDataResult

    fun sendMNPDocumentInfo(result: HashMap<String, String>?, docType: Int) {
        // A docType of -1 or a null map ends the call without posting any result, so the screen
        // keeps its current state.
        if (docType == -1 || result == null) return

        when (docType) {
            4 -> {
                setMRZDocNumber(result)
                scannedIdData.fillMRZ(result)
                // Type 4 keeps no IIN, so the preference below is set to an empty string for it.
                scannedIdData.iin = null
            }

            3 -> scannedIdData.fill(result)
            else -> scannedIdData.fillMRZ(result)
        }

        preferences.iIN = scannedIdData.iin.orEmpty()

        val image = ImageUtils2.decodeImage(scannedIdData.originalImage)
        val imageFront = ImageUtils2.decodeImage(scannedIdData.originalImageFront)
        val imageBack = ImageUtils2.decodeImage(scannedIdData.originalImageBack)

        // Document type 3 is sent as front and back images, other types as a single image
        val request: Single<MessageScreen> = if ((imageFront == null || imageBack == null) && scannedIdData.docType == 3) {
            Single.error(Throwable("id photos decoding error"))
        } else if (image == null && scannedIdData.docType != 3) {
            Single.error(Throwable("passport photo decoding error"))
        } else {
            // Zip keeps source order, so the list holds either the single image or the front and
            // then the back.
            val images = ArrayList<Single<*>>()
            if (scannedIdData.docType != 3) {
                images.add(RxJavaBridge.toV3Single(ImageUtils2.compressImage(image)))
            }
            if (scannedIdData.docType == 3) {
                images.add(RxJavaBridge.toV3Single(ImageUtils2.compressImage(imageFront)))
            }
            if (scannedIdData.docType == 3) {
                images.add(RxJavaBridge.toV3Single(ImageUtils2.compressImage(imageBack)))
            }
            Single.zip(images) { encodedImages -> encodedImages.toList() }
                .flatMap { encodedImages -> mnpInteractor.sendDocumentInfo(scannedIdData, encodedImages) }
                .subscribeOn(Schedulers.io())
        }

        // Loading is posted on subscription, followed by either the returned screen or the error.
        disposable.add(
            request
                .doOnSubscribe { setDocDataResult(Result.loading()) }
                .subscribe(
                    { screen -> setDocDataResult(Result.messageScreen(screen)) },
                    { err -> setDocDataResult(Result.error(err)) }
                )
        )
    }

    /**
     * Null is ignored. postValue works from the io thread, and values posted before the main
     * thread runs collapse to the last one.
     */
    fun setDocDataResult(result: Result<MessageScreen>?) {
        if (result != null) {
            this.docDataResult.postValue(result)
        }
    }

    private fun setMRZDocNumber(map: HashMap<String, String>?) {
        // Without the key, the stored number is left unchanged.
        if (map != null && map.containsKey("mrz_doc_number")) {
            preferences.mRZDocNumber = map["mrz_doc_number"].orEmpty()
        }
    }
}
