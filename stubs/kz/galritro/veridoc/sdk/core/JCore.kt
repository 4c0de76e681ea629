// Stand-in for the veridoc SDK's native recognition core (the SDK is not served; its core is a
// native library that cannot be had). A plain stand-in that lets the scanner run: it keeps the
// settings it is given, recognises nothing (every frame stays IN_PROGRESS, no field is detected)
// and has no results, errors, warnings or logs to report.
package kz.galritro.veridoc.sdk.core

import android.graphics.Path
import java.util.concurrent.atomic.AtomicInteger
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.ui.RecognitionStatus

object JCore {
    private var documentType: DocumentType? = null
    private var recognitionMode: RecognitionMode? = null
    private var autoDocTypeMode = false
    private var glareCheckNeeded = false
    private var translitCheckNeeded = false

    fun setDocumentType(documentType: DocumentType) {
        this.documentType = documentType
    }

    fun setRecognitionMode(recognitionMode: RecognitionMode) {
        this.recognitionMode = recognitionMode
    }

    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) {
        autoDocTypeMode = isAutoDocTypeMode
    }

    fun setIsGlareCheckNeeded(isGlareCheckNeeded: Boolean) {
        glareCheckNeeded = isGlareCheckNeeded
    }

    fun setIsTranslitCheckNeeded(isTranslitCheckNeeded: Boolean) {
        translitCheckNeeded = isTranslitCheckNeeded
    }

    fun resetWholeScan() = Unit

    fun resetCurrentScan() = Unit

    @Suppress("UNUSED_PARAMETER")
    fun nextImage(
        data: ByteArray,
        width: Int,
        height: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        angle: Int,
        rowStride: Int,
        allPlanesHandled: Boolean,
    ): RecognitionStatus = RecognitionStatus.IN_PROGRESS

    @Suppress("UNUSED_PARAMETER")
    fun getPath(path: Path, detectedFieldsCount: AtomicInteger) = Unit

    fun getLogs(): List<HashMap<String, String>> = emptyList()

    fun getExtractedResults(): HashMap<String, String> = HashMap()

    fun getFieldsWithErrors(): HashMap<String, String> = HashMap()

    fun getRecognitionWarnings(): ArrayList<RecognitionWarning> = ArrayList()
}
