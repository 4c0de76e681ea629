/*
 * Sealed set of scanning outcomes (busy flag, next MessageScreen, error text), so a when over them
 * can be exhaustive.
 */
package my.beeline.selfservice.ui.document

import androidx.annotation.Keep

import my.beeline.hub.data.models.selfservice.MessageScreen

@Keep
sealed class DocumentScannerEvent {
    data class Progress(val inProgress: Boolean) : DocumentScannerEvent()
    data class Finish(val nextScreen: MessageScreen) : DocumentScannerEvent()
    data class Error(val message: String) : DocumentScannerEvent()
}
