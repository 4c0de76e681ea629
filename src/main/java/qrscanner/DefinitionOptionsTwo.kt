package qrscanner

import android.content.DialogInterface
import my.beeline.hub.ui.qr.scanner.QRScannerFragment

/** A cancelled error dialog resumes scanning (the preview stops after each result). */
class DefinitionOptionsTwo(private val fragment: QRScannerFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.scheduleRescan()
    }
}
