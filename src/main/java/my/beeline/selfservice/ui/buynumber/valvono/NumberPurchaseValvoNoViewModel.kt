/*
 * Turns a scanned-document field map into IdData and stores the MRZ document number and IIN in
 * preferences. It then decodes and compresses the document and face images and submits them to the
 * purchase use case. Loading, success and failure are posted as Result values to one LiveData that
 * the fragment observes. One analytics event is logged when the request finishes. RxJava 2 and 3
 * types are bridged in both directions, and the subscription is held in the base class's
 * disposable.
 */
package my.beeline.selfservice.ui.buynumber.valvono

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker.AnalyticsEvent
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.utils.ImageUtils2

class NumberPurchaseValvoNoViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    internal val selfServicesAnalytics: AnalyticsTracker,
    private val preferences: Preferences
) : BaseViewModel() {

    /**
     * Written with postValue because the Rx callbacks below have no observeOn. Null means nothing
     * is pending.
     */
    private val docDataResult: MutableLiveData<Result<MessageScreen>> = MutableLiveData()

    fun docDataResult(): MutableLiveData<Result<MessageScreen>> = docDataResult

    fun setDocDataResult(result: Result<MessageScreen>?) {
        docDataResult.postValue(result)
    }

    private fun setMRZDocNumber(result: HashMap<String, String>?) {
        if (result?.containsKey("mrz_doc_number") == true) {
            preferences.mRZDocNumber = result["mrz_doc_number"].orEmpty()
        }
    }

    fun sendBuyNumberDocumentInfo(result: HashMap<String, String>?, docType: Int) {
        // With docType -1 or a null map, nothing is posted or logged.
        if (docType != -1 && result != null) {
            val data = IdData().apply {
                when (docType) {
                    4 -> {
                        setMRZDocNumber(result)
                        fillMRZ(result)
                        iin = null
                    }
                    3 -> {
                        fill(result)
                    }
                    else -> {
                        fillMRZ(result)
                    }
                }
            }
            // Runs before the request, so the IIN is stored even if the upload fails.
            preferences.iIN = data.iin.orEmpty()

            val event = AnalyticsEvent(
                eventName = "docScanned",
                process = "buy number",
                type = data.docTypeValue
            )

            // Loading is posted on subscribe. Success and error both post a Result and log the
            // same event.
            disposable.add(RxJavaBridge.toV3Disposable(
                Single.just(data)
                    .doOnSubscribe { setDocDataResult(Result.loading()) }
                    .flatMap { typeData -> buildDocumentRequest(typeData) }
                    .subscribe({ messageScreenData ->
                        setDocDataResult(Result.messageScreen(messageScreenData))
                        // The title is set only on success. The error path sets error instead.
                        event.title = messageScreenData.title
                        selfServicesAnalytics.logEvent(event)
                    }, {
                        setDocDataResult(Result.error(it))
                        // A Throwable that is not an Exception is wrapped so the event is still
                        // sent.
                        event.error = it as? Exception ?: Exception(it)
                        selfServicesAnalytics.logEvent(event)
                    })
            ))
        }
    }

    /**
     * Image order matters to the use case. Type 3 sends [front, back, face], and any other type
     * sends [original, face]. The decodeImage calls run on the thread that subscribed, before
     * subscribeOn takes effect.
     */
    private fun buildDocumentRequest(idData: IdData): SingleSource<MessageScreen> {
        val originalBitmap = ImageUtils2.decodeImage(idData.originalImage)
        val originalFrontBitmap = ImageUtils2.decodeImage(idData.originalImageFront)
        val originalBackBitmap = ImageUtils2.decodeImage(idData.originalImageBack)
        val faceBitmap: Bitmap? = ImageUtils2.decodeImage(idData.facePicture)
        // docType 3 sends the front and back images, other types send the single original image
        if (originalFrontBitmap != null && originalBackBitmap != null || idData.docType != 3) {
            if (originalBitmap == null && idData.docType != 3) {
                return Single.error(Throwable("passport photo decoding error"))
            }
            val bitmaps = arrayListOf<Single<ByteArray>>()
            if (idData.docType != 3) {
                bitmaps.add(ImageUtils2.compressImage(originalBitmap))
            }
            if (idData.docType == 3) {
                bitmaps.add(ImageUtils2.compressImage(originalFrontBitmap))
            }
            if (idData.docType == 3) {
                bitmaps.add(ImageUtils2.compressImage(originalBackBitmap))
            }
            bitmaps.add(ImageUtils2.compressImage(faceBitmap))
            // zip keeps the order of the sources, so the list matches the order in which the
            // images were added.
            return Single.zip(bitmaps) { images -> images.toList() }
                .flatMap { images -> RxJavaBridge.toV2Single(numbersInteractor.authorizeForPurchase(images, idData)) }
                .subscribeOn(Schedulers.io())
        }
        return Single.error(Throwable("id photos decoding error"))
    }
}
