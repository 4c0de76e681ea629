package qrscanner

import android.view.View
import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.scanner.QRScannerFragment

/** Shows the "how it works" link when the view model asks for the additional info (sim2sim scans). */
class OnlineChatClickHandler(private val fragment: QRScannerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.mBinding.tvHowItWorks.visibility = if (value) View.VISIBLE else View.GONE
    }
}
