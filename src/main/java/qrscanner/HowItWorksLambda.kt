package qrscanner

import androidx.lifecycle.Observer
import my.beeline.hub.ui.common.views.viewpager_bottom_sheet.DorteDorViewPagerBottomSheetDialog
import my.beeline.hub.ui.qr.scanner.QRScannerFragment
import my.beeline.hub.utils.Event

/** Opens the "how it works" pages (the dialog finds the scanner fragment itself for its dismissal). */
class HowItWorksLambda(private val fragment: QRScannerFragment) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        value.getContentIfNotHandled()?.let {
            val dialog = DorteDorViewPagerBottomSheetDialog.newInstance()
            fragment.bottomSheetDialog = dialog
            dialog.show(fragment.childFragmentManager, dialog.tag)
        }
    }
}
