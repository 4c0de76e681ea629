package qrscanner

import android.content.Intent
import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.Event

/**
 * A recognised transport QR: its params ("qrType", "qrNumber", "qrFields" …) go back as extras, with
 * the request code as the result code, which the transport payment screen checks.
 */
class SuccessQRBeePayLambda(private val fragment: QRScannerFragment) : Observer<Event<HashMap<String, String>>> {
    override fun onChanged(value: Event<HashMap<String, String>>) {
        value.getContentIfNotHandled()?.let { params ->
            val data = Intent()
            params.forEach { (key, param) -> data.putExtra(key, param) }
            fragment.requireActivity().setResult(fragment.requestCode, data)
            fragment.requireActivity().finish()
        }
    }
}
