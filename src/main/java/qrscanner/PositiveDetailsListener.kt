package qrscanner

import android.content.DialogInterface
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.ErrorType

/** The invalid-QR dialog's "details" button: opens the "how it works" pages. */
class PositiveDetailsListener(private val type: ErrorType, private val fragment: QRScannerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.onHowItWorksClick()
    }
}
