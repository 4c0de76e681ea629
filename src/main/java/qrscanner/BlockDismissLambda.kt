package qrscanner

import android.content.Intent
import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.Event

/** A sim2sim QR's phone number goes back under "phoneNumber", with the request code as the result code. */
class BlockDismissLambda(private val fragment: QRScannerFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        value.getContentIfNotHandled()?.let { phone ->
            fragment.requireActivity().setResult(fragment.requestCode, Intent().putExtra("phoneNumber", phone))
            fragment.requireActivity().finish()
        }
    }
}
