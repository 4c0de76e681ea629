package oo

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import java.io.File
import my.beeline.hub.ui.qr.myqr.MyQRFragment
import my.beeline.hub.utils.Event

/**
 * MyQRFragment's observer of the QR image written for sharing: the progress is dropped and the
 * file is shared through the app's file provider ("<package>.provider", as the tree's other
 * share paths name it).
 */
class ImageShareFileHandler(private val fragment: MyQRFragment) : Observer<Event<File>> {
    override fun onChanged(value: Event<File>) {
        value.getContentIfNotHandled()?.let { file ->
            fragment.viewModel.progress.set(false)
            val context = fragment.context ?: return
            fragment.shareImageUri(FileProvider.getUriForFile(context, context.packageName + ".provider", file))
        }
    }
}
