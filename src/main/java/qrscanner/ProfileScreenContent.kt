package qrscanner

import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.Event

/** The sim2sim sign-in's token is stored for the later DorteDor requests (as the My QR screen does). */
class ProfileScreenContent(private val fragment: QRScannerFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        value.getContentIfNotHandled()?.let { fragment.preferences.dorteDorToken = it }
    }
}
