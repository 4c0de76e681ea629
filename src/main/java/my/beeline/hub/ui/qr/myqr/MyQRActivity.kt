package my.beeline.hub.ui.qr.myqr

import android.os.Bundle
import app.ui.base.BaseActivity2

/**
 * Opened from the Sim2Sim menu's "my QR" item: shows MyQRFragment in the base activity's
 * container.
 */
class MyQRActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(MyQRFragment(), savedInstanceState)
    }
}
