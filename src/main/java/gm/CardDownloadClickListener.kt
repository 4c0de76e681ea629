package gm

import android.view.View
import my.beeline.hub.ui.qr.myqr.MyQRFragment

/**
 * Click listener merged over several targets by kind; the tree constructs only kind 2,
 * MyQRFragment's download card: the QR screenshot is saved once the storage permission is held.
 */
class CardDownloadClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as MyQRFragment).let { it.checkStoragePermission(it.screenshotRequestCode) }
        }
    }
}
