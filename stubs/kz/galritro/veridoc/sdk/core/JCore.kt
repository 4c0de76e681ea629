// Stand-in for the veridoc SDK's native recognition core (the SDK is not served; its core is a
// native library that cannot be had). A plain stand-in that lets the scanner run: it takes the
// settings and ignores them, recognises nothing (every frame stays IN_PROGRESS, no field is detected)
// and has no results, errors, warnings or logs to report.
package kz.galritro.veridoc.sdk.core

import android.graphics.Path
import java.util.concurrent.atomic.AtomicInteger
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.ui.RecognitionStatus

object JCore {
    @Suppress("UNUSED_PARAMETER")
    fun setDocumentType(documentType: DocumentType) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun setRecognitionMode(recognitionMode: RecognitionMode) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun setIsGlareCheckNeeded(isGlareCheckNeeded: Boolean) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun setIsTranslitCheckNeeded(isTranslitCheckNeeded: Boolean) = Unit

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
