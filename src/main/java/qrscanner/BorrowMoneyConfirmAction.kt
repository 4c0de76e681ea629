package qrscanner

import android.view.View
import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.scanner.QRScannerFragment

/** The scanner's progress observer: shows the loading overlay while the view model works. */
class BorrowMoneyConfirmAction(private val fragment: QRScannerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.mBinding.loadingProgress.visibility = if (value) View.VISIBLE else View.GONE
    }
}
