package bk

import android.view.View
import my.beeline.hub.ui.qr.myqr.MyQRFragment

/**
 * Click listener merged over several targets by kind; the tree constructs only kind 2,
 * MyQRFragment's share card: the QR image is shared once the storage permission is held.
 */
class RefreshClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as MyQRFragment).let { it.checkStoragePermission(it.shareRequestCode) }
        }
    }
}
