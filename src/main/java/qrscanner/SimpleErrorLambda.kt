package qrscanner

import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.Event

/** The scanner's simple-error observer: the message is shown on the scanner screen once. */
class SimpleErrorLambda(private val fragment: QRScannerFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        value.getContentIfNotHandled()?.let { fragment.handleError(it) }
    }
}
