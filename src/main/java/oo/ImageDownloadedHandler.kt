package oo

import androidx.lifecycle.Observer
import java.io.File
import my.beeline.hub.ui.qr.myqr.MyQRFragment
import my.beeline.hub.utils.Event

/**
 * MyQRFragment's observer of the saved QR screenshot (a PNG in Downloads): the saving is over, so
 * the progress set by the download click is dropped.
 */
class ImageDownloadedHandler(private val fragment: MyQRFragment) : Observer<Event<File>> {
    override fun onChanged(value: Event<File>) {
        value.getContentIfNotHandled()?.let {
            fragment.viewModel.progress.set(false)
        }
    }
}
