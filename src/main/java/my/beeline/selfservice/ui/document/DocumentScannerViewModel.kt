/*
 * Takes the fields read from a scanned identity document, stores them in one shared IdData and
 * either saves them straight away in registration mode or sends them off for verification,
 * reporting everything as DocumentScannerEvent values. The intended call order is setDocumentType
 * and setIsRegistration first, then fillResult, which parses the fields by document type and calls
 * initOperation itself. Each path ends in a Finish event carrying a MessageScreen built from a
 * DocumentScanResult, and network failures become an Error event. Progress events bracket only the
 * verification call.
 */
package my.beeline.selfservice.ui.document

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.analytics.IdentificationAnalytics
import androidx.lifecycle.MutableLiveData
import my.beeline.selfservice.domain.IdentificationInteractor
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.DocumentScanResult
import my.beeline.selfservice.ui.BaseViewModel

internal class DocumentScannerViewModel(
        private val identificationInteractor: IdentificationInteractor,
        private val analytics: IdentificationAnalytics
) : BaseViewModel() {

    /**
     * Stays false unless setIsRegistration is called, so by default initOperation verifies the
     * document rather than saving it.
     */
    private var isRegistration: Boolean = false
    val eventLiveData = MutableLiveData<DocumentScannerEvent>()

    /**
     * One instance lives for the whole view model, and each fill call overwrites its fields, so a
     * later scan reuses the same object.
     */
    private val scannedIdData = IdData()

    /**
     * Only available == true counts as success, so both false and null give the failure screen
     * with two buttons (indices "0" and "1") in place of one. Each call also logs a success or
     * failure analytics event, so building the screen twice logs twice.
     */
    private fun createMessageScreen(result: DocumentScanResult): MessageScreen {
        val listButton = arrayListOf<ActionButton>()
        if (result.available == true) {
            listButton.add(
                    ActionButton(
                            "https://bee.gg/identify/face",
                            "https://bee.gg/identify/face",
                            false,
                            "default",
                            "0"
                    )
            )
            analytics.successScanDocument()
        } else {
            listButton.add(
                    ActionButton(
                            "https://bee.gg/valvonoRetry",
                            "https://bee.gg/valvono",
                            false,
                            "default",
                            "0"
                    )
            )
            listButton.add(
                    ActionButton(
                            "https://bee.gg/profile",
                            "https://bee.gg/profile",
                            false,
                            "default",
                            "1"
                    )
            )
            analytics.failScanDocument()
        }

        // On failure the message comes from the server result and may be null.
        return MessageScreen(
                icon = if (result.available == true) "identification.doc.successful.icon" else "identification.doc.unsuccessful.icon",
                title = if (result.available == true) "identification.doc.successful.title" else "identification.doc.unsuccessful.title",
                message = if (result.available == true) "identification.doc.successful.message" else result.message,
                actions = listButton,
                success = result.available,
                identificationResult = result.available,
                showMsgScreen = true
        )
    }

    /**
     * Skips the network and builds a result of available = true with no message, so registration
     * always shows the success screen and logs a successful scan.
     */
    private fun saveRegistrationData() {
        identificationInteractor.setIdData(scannedIdData)
        event(DocumentScannerEvent.Finish(createMessageScreen(DocumentScanResult(true, null))))
    }

    /**
     * The call returns an RxJava 2 type, so its disposable is bridged to RxJava 3 before it goes
     * into the shared container. On success, handleVerifyResult turns progress off.
     */
    private fun verifyDoc() {
        progress(true)
        disposable.add(RxJavaBridge.toV3Disposable(
                identificationInteractor.verifyDoc(
                        scannedIdData.iin, scannedIdData.docNumber, scannedIdData.docTypeString, scannedIdData.countryCode
                )
                        .subscribe({ handleVerifyResult(this, it) }, {
                            progress(false)
                            // A throwable with no localized message gives an empty error text
                            // instead of null.
                            event(DocumentScannerEvent.Error(it.localizedMessage.orEmpty()))
                        })
        ))
    }

    /**
     * A null event is dropped, so observers never receive null.
     */
    fun event(event: DocumentScannerEvent?) {
        event ?: return
        eventLiveData.value = event
    }

    /**
     * docType, set earlier through setDocumentType, picks the parser. For example, 3 uses fill,
     * while 4 uses fillMRZ and then clears iin, so verifyDoc sends a null IIN.
     */
    fun fillResult(result: HashMap<String, String>) {
        when (scannedIdData.docType) {
            3 -> scannedIdData.fill(result)
            4 -> {
                scannedIdData.fillMRZ(result)
                // for this type the IIN read from the MRZ is discarded
                scannedIdData.iin = null
            }
            else -> scannedIdData.fillMRZ(result)
        }
        initOperation()
    }

    /**
     * Public, so it can be called again to retry with the data already filled.
     */
    fun initOperation() {
        if (isRegistration)
            saveRegistrationData()
        else
            verifyDoc()
    }

    fun progress(isLoading: Boolean) {
        event(DocumentScannerEvent.Progress(isLoading))
    }

    fun setDocumentType(docInt: Int) {
        scannedIdData.docType = docInt
    }

    fun setIsRegistration(boolean: Boolean) {
        isRegistration = boolean
    }

    companion object {
        /** The document check's answer: the scanned data is stored and the result screen shown. */
        fun handleVerifyResult(viewModel: DocumentScannerViewModel, result: DocumentScanResult) {
            viewModel.progress(false)
            // The scanned data is stored whatever the result, even when available is false.
            viewModel.identificationInteractor.setIdData(viewModel.scannedIdData)
            viewModel.event(DocumentScannerEvent.Finish(viewModel.createMessageScreen(result)))
        }
    }
}
